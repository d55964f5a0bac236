/*
 * Drives the mod's client hooks directly: it posts overlay-render events on the Forge bus to see
 * what the HUD handler draws, calls the "stage" item property, and reads the item model JSON from
 * the classpath. frame posts one event per call and returns only the text drawn during it, so each
 * assertion sees a single frame. model and resource resolve paths under assets/upgradable_sword,
 * and the model test follows each override from the sword model to its texture file.
 */
package net.fendator.upgradable_sword;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.Window;

import net.fendator.upgradable_sword.item.ModItems;
import net.fendator.upgradable_sword.item.custom.UpgradableSwordItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

class ClientTest extends ModTestBase {
    private final Minecraft minecraft = Minecraft.m_91087_();

    @Test
    void hudDrawsTheHeldSwordsQuestsWhileCtrlIsHeld() {
        // The handler reads the player from this field, so it must be set before any frame is
        // posted; clearing the shared drawn list keeps earlier tests' text out.
        minecraft.f_91074_ = player;
        minecraft.f_91062_.drawn.clear();
        // Quest 2 at 7 on a stage-3 sword gives the "Blazes slain: 7/10" line checked below, while
        // quest 1 stays at 0.
        UpgradableSwordItem.putQuestTag(holdSword(3), 7, 2);

        // Each of these blocks the text on its own: Ctrl up, then Ctrl down but the HOTBAR
        // overlay, then f_92062_ set.
        assertEquals(List.of(), frame(VanillaGuiOverlay.AIR_LEVEL));
        Screen.controlDown = true;
        assertEquals(List.of(), frame(VanillaGuiOverlay.HOTBAR));
        minecraft.f_91066_.f_92062_ = true;
        assertEquals(List.of(), frame(VanillaGuiOverlay.AIR_LEVEL));
        minecraft.f_91066_.f_92062_ = false;

        // Only the AIR_LEVEL overlay with Ctrl down and f_92062_ clear draws, one line per quest;
        // the second line sits 20 below the first at the same x.
        List<Font.Drawn> drawn = frame(VanillaGuiOverlay.AIR_LEVEL);
        assertEquals(List.of(new Font.Drawn("Gold blocks given: 0/4", 427 - 462.5f, 480 - 525f),
                new Font.Drawn("Blazes slain: 7/10", 427 - 462.5f, 480 - 525f + 20)), drawn);

        // Putting a non-sword item in the selected slot stops the text even with Ctrl still down.
        player.m_150109_().setItem(player.m_150109_().selected, new ItemStack(Items.f_42416_));
        assertEquals(List.of(), frame(VanillaGuiOverlay.AIR_LEVEL));
    }

    @Test
    void stagePropertyPicksAModelAndTextureThatExist() throws Exception {
        ItemProperties.PropertyFunction stage = ItemProperties.get(ModItems.SWORD.get(), new ResourceLocation("stage"));
        // The property returns the stack's stage as a float, and 0 for an untagged stack even with
        // null level and player.
        assertEquals(4f, stage.call(holdSword(4), level, player, 0));
        assertEquals(0f, stage.call(new ItemStack(ModItems.SWORD.get()), null, null, 0));

        JsonObject sword = model("sword");
        // Texture references have the form "namespace:path"; splitting on ":" keeps the path,
        // which is looked up as a PNG under textures.
        assertNotNull(resource("textures/" + sword.getAsJsonObject("textures").get("layer0").getAsString().split(":")[1] + ".png"));
        int expected = 1;
        // Overrides must be listed with predicate stage 1, 2, 3 and so on; each names a model as
        // "namespace:item/name", whose own layer0 texture must exist.
        for (JsonElement override : sword.getAsJsonArray("overrides")) {
            assertEquals(expected++, override.getAsJsonObject().getAsJsonObject("predicate").get("stage").getAsInt());
            JsonObject model = model(override.getAsJsonObject().get("model").getAsString().split(":item/")[1]);
            String texture = model.getAsJsonObject("textures").get("layer0").getAsString().split(":")[1];
            assertNotNull(resource("textures/" + texture + ".png"), texture);
        }
        // The counter ends at 7 only if there are exactly six overrides, for stages 1 to 6.
        assertEquals(7, expected);
    }

    private List<Font.Drawn> frame(VanillaGuiOverlay overlay) {
        GuiGraphics graphics = new GuiGraphics(854, 480);
        // The size before posting marks where this frame's text begins in the shared list.
        int drawn = minecraft.f_91062_.drawn.size();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(new Window(2), graphics, overlay.type()));
        // Depth back at 1 after the event means every push the handler made on the m_280168_ stack
        // was popped.
        assertEquals(1, graphics.m_280168_().depth());
        return minecraft.f_91062_.drawn.subList(drawn, minecraft.f_91062_.drawn.size());
    }

    private JsonObject model(String name) throws Exception {
        try (InputStream json = resource("models/item/" + name + ".json")) {
            return JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private InputStream resource(String path) {
        return getClass().getClassLoader().getResourceAsStream("assets/upgradable_sword/" + path);
    }
}
