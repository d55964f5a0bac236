/*
 * Draws the sword's upgrade quest progress as text on the HUD. onPostRenderHUD sees every overlay
 * post-render event, but it calls renderGui only after the AIR_LEVEL overlay and only while the
 * f_92062_ option is false. renderGui reads the main-hand stack and, when it is ModItems.SWORD at
 * a stage from 0 to 5 and Screen.m_96639_() is true, writes one line per quest of that stage. Each
 * line joins a translated quest key with the count from UpgradableSwordItem.getQuestTag and a
 * fixed target, stacked at a fixed offset from one anchor.
 */
package net.fendator.upgradable_sword.event;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fendator.upgradable_sword.item.ModItems;
import net.fendator.upgradable_sword.item.custom.UpgradableSwordItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Kept client-only because it uses Minecraft, the renderer and GUI overlay classes, which exist
 * only on the client distribution.
 */
@OnlyIn(Dist.CLIENT)
public class ClientEvents {
    /**
     * receiveCanceled makes this run even when another listener has canceled the event, so
     * cancellation does not hide the quest text.
     */
    @SubscribeEvent(receiveCanceled = true)
    public void onPostRenderHUD(RenderGuiOverlayEvent.Post event){
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        // Work done during this call, including renderGui, is grouped under this section name.
        mc.m_91307_().m_6180_("upgradable_sword_hud");

        // The post event arrives once for each overlay, so filtering on AIR_LEVEL draws the text
        // once per frame instead of once for every overlay.
        if (event.getOverlay() == VanillaGuiOverlay.AIR_LEVEL.type()) {
            if (!mc.f_91066_.f_92062_) {
                renderGui(event, player);
            }
        }
        // Closes the section pushed above, on every overlay event, not only the AIR_LEVEL one.
        mc.m_91307_().m_7238_();
    }

    private void renderGui(RenderGuiOverlayEvent event, Player player) {
        // x is half of m_280182_() and y is the whole of m_280206_(). The negative pads below then
        // move the shared text anchor away from that point.
        int x = event.getGuiGraphics().m_280182_() / 2;
        int y = event.getGuiGraphics().m_280206_();
        Font font = Minecraft.m_91087_().f_91062_;

        // Both pads are divided by m_85449_(), so they shrink as that value grows. At 2.0, xPad is
        // -462.5 and yPad is -525; at 4.0 they are -231.25 and -262.5.
        float xPad = - (float)(925 / event.getWindow().m_85449_());
        float yPad = - (float)(1050 / event.getWindow().m_85449_());

        // Shader and colour are set before any text is drawn, with all four colour channels at 1,
        // so a colour left by earlier HUD drawing does not tint the lines.
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1F,1F,1F,1F);
        //display on GUI
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);

        // This push is matched by the pop at the end of renderGui whether or not any line is
        // drawn, which keeps the stack balanced each frame. Every m_272077_ call takes its matrix
        // from the top entry.
        event.getGuiGraphics().m_280168_().m_85836_();
        // All quest text appears only while Screen.m_96639_() returns true; otherwise renderGui
        // draws nothing between the push and the pop.
        if (Screen.m_96639_()) {
            // Every stage block below rechecks both the item and the stage tag. One stage value
            // matches at most one block, so at most one set of lines is drawn, and another item or
            // a stage outside 0 to 5 draws nothing.
            if (stack.m_150930_(ModItems.SWORD.get()) && UpgradableSwordItem.getStageTag(stack) == 0) {
                //Stage 0 Requirements
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest0.1")
                        .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 1) + "/5")),
                        x + xPad, y + yPad, 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
                // Each later line sits a further 40 / m_85449_() below the first. At 2.0 the
                // offsets are 0, 20, 40, 60 and 80. The quest index passed to getQuestTag matches
                // the key's suffix, and the target after the slash is display text only, never
                // compared with the count.
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest0.2")
                                .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 2) + "/5")),
                        x + xPad, y + yPad + (float)(40/ event.getWindow().m_85449_()), 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
                // Third stage 0 line, at 80 / m_85449_(), which is 40 at a value of 2.0.
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest0.3")
                                .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 3) + "/5")),
                        x + xPad, y + yPad + (float)(80/ event.getWindow().m_85449_()), 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
            }
            // Stage 1 has two quests, with targets 8 and 16.
            if (stack.m_150930_(ModItems.SWORD.get()) && UpgradableSwordItem.getStageTag(stack) == 1) {
                //Stage 1 Requirements
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest1.1")
                                .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 1) + "/8")),
                        x + xPad, y + yPad, 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest1.2")
                                .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 2) + "/16")),
                        x + xPad, y + yPad + (float)(40/ event.getWindow().m_85449_()), 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
            }
            // Stage 2 is the longest block. It has five lines, the last at 160 / m_85449_(), the
            // largest offset from the anchor.
            if (stack.m_150930_(ModItems.SWORD.get()) && UpgradableSwordItem.getStageTag(stack) == 2) {
                //Stage 2 Requirements
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest2.1")
                                .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 1) + "/10")),
                        x + xPad, y + yPad, 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest2.2")
                                .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 2) + "/10")),
                        x + xPad, y + yPad + (float)(40/ event.getWindow().m_85449_()), 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest2.3")
                                .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 3) + "/10")),
                        x + xPad, y + yPad + (float)(80/ event.getWindow().m_85449_()), 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest2.4")
                                .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 4) + "/10")),
                        x + xPad, y + yPad + (float)(120/ event.getWindow().m_85449_()), 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
                // Quest 5 targets 4, while the four lines before it target 10.
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest2.5")
                                .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 5) + "/4")),
                        x + xPad, y + yPad + (float)(160/ event.getWindow().m_85449_()), 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
            }
            // Stage 3 shows two lines, with targets 4 and 10.
            if (stack.m_150930_(ModItems.SWORD.get()) && UpgradableSwordItem.getStageTag(stack) == 3) {
                //Stage 3 Requirements
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest3.1")
                                .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 1) + "/4")),
                        x + xPad, y + yPad, 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest3.2")
                                .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 2) + "/10")),
                        x + xPad, y + yPad + (float)(40/ event.getWindow().m_85449_()), 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
            }
            // Stage 4 has four lines, with targets 1, 4, 16 and 2.
            if (stack.m_150930_(ModItems.SWORD.get()) && UpgradableSwordItem.getStageTag(stack) == 4) {
                //Stage 4 Requirements
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest4.1")
                                .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 1) + "/1")),
                        x + xPad, y + yPad, 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest4.2")
                                .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 2) + "/4")),
                        x + xPad, y + yPad + (float)(40/ event.getWindow().m_85449_()), 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest4.3")
                                .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 3) + "/16")),
                        x + xPad, y + yPad + (float)(80/ event.getWindow().m_85449_()), 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest4.4")
                                .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 4) + "/2")),
                        x + xPad, y + yPad + (float)(120/ event.getWindow().m_85449_()), 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
            }
            // Stage 5 has a single line with target 1; a stage tag above 5 matches no block.
            if (stack.m_150930_(ModItems.SWORD.get()) && UpgradableSwordItem.getStageTag(stack) == 5) {
                //Stage 5 Requirement
                font.m_272077_(Component.m_237115_("item.upgradable_sword.quest5.1")
                                .m_7220_(Component.m_237113_(" " + UpgradableSwordItem.getQuestTag(stack, 1) + "/1")),
                        x + xPad, y + yPad, 0xFFFFFF, false,
                        event.getGuiGraphics().m_280168_().m_85850_().m_252922_(),
                        event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, 15728880
                );
            }
        }
        // Pops the entry pushed before the Screen.m_96639_() check. Dropping either call would
        // leave the stack unbalanced for later HUD drawing.
        event.getGuiGraphics().m_280168_().m_85849_();
    }
}
