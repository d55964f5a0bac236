/*
 * Implements a sword item whose behavior depends on three integers kept in the stack's
 * CompoundTag: a stage number, five quest counters and a kill count. m_6883_ and m_7579_ feed the
 * quest counters and call stageUp when a stage's targets are met. m_6883_ does this by taking
 * items one at a time from the player's inventory, and m_7579_ by counting hits on particular mob
 * classes after which m_21224_() holds. stageUp raises the stage and zeroes all five counters.
 * m_7579_, m_7203_, m_7626_, m_7373_ and getAttributeModifiers read the stage to pick hit effects,
 * the use action, the name, the text lines and the modifier values. The caps checked in m_6883_
 * and m_7579_ are the same numbers printed as "/N" in m_7373_, so they must change together.
 */
package net.fendator.upgradable_sword.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.fendator.upgradable_sword.UpgradableSword;
import net.fendator.upgradable_sword.effect.ModEffects;
import net.fendator.upgradable_sword.util.Utils;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class UpgradableSwordItem extends SwordItem {

    // ITEM
    public UpgradableSwordItem(Tier pTier, int pBaseAttackDamage, float pBaseAttackSpeed, Properties pItemProperties) {
        super(pTier, pBaseAttackDamage, pBaseAttackSpeed, pItemProperties);
    }

    /**
     * Quest counters are stored under QUEST + id, so putQuestTag(stack, 3, 2) writes the key
     * "quest2"; stage and kills use fixed keys. Stacks saved under an old key would no longer be
     * read after a key is renamed.
     */
    private static final String QUEST = "quest";
    private static final String STAGE = "stage";
    private static final String KILLS = "kills";


    // TOOLTIP & MODDING SHIT
    @Override
    public void m_7373_(ItemStack pItemStack, @Nullable Level pLevel, List<Component> pComponentList, TooltipFlag pTooltipFlag) {
        // Stage lines are appended after whatever the superclass adds, so they appear below any
        // base lines in pComponentList.
        super.m_7373_(pItemStack, pLevel, pComponentList, pTooltipFlag);

        // ADDING TOOLTIPS BASED ON STAGE AND TOOLTIPS
        if (getStageTag(pItemStack) != 6) {
            // When Screen.m_96639_() is true, the current stage's quest counters are shown as
            // "value/limit". Otherwise the unlocked descriptions and the press_control hint are
            // shown. Stage values outside 0–5 produce no counter lines here.
            if (Screen.m_96639_()) {
                // Stage 0 counters 1–3 rise in m_7579_ from Sheep, Pig and Cow hits, each capped
                // at 5; m_6883_ advances the stage once all three reach 5.
                if (getStageTag(pItemStack) == 0) {
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest0.1").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 1) + "/5")).m_130940_(ChatFormatting.GRAY));
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest0.2").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 2) + "/5")).m_130940_(ChatFormatting.GRAY));
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest0.3").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 3) + "/5")).m_130940_(ChatFormatting.GRAY));
                }
                // Both stage 1 counters are filled in m_6883_ from inventory items, capped at 8
                // and 16. If these divisors drift from those caps, the display disagrees with when
                // the stage actually advances.
                if (getStageTag(pItemStack) == 1) {
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest1.1").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 1) + "/8")).m_130940_(ChatFormatting.GRAY));
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest1.2").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 2) + "/16")).m_130940_(ChatFormatting.GRAY));
                }
                // Counters 1–4 come from Zombie, Skeleton, Creeper and Spider hits in m_7579_,
                // capped at 10 each. Counter 5 comes from items taken in m_6883_, capped at 4.
                if (getStageTag(pItemStack) == 2) {
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest2.1").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 1) + "/10")).m_130940_(ChatFormatting.GRAY));
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest2.2").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 2) + "/10")).m_130940_(ChatFormatting.GRAY));
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest2.3").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 3) + "/10")).m_130940_(ChatFormatting.GRAY));
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest2.4").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 4) + "/10")).m_130940_(ChatFormatting.GRAY));
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest2.5").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 5) + "/4")).m_130940_(ChatFormatting.GRAY));
                }
                // Counter 1 comes from items taken in m_6883_ (cap 4) and counter 2 from Blaze
                // hits in m_7579_ (cap 10).
                if (getStageTag(pItemStack) == 3) {
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest3.1").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 1) + "/4")).m_130940_(ChatFormatting.GRAY));
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest3.2").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 2) + "/10")).m_130940_(ChatFormatting.GRAY));
                }
                // Counters 1–3 are item counts taken in m_6883_, with caps 1, 4 and 16. Counter 4
                // counts PiglinBrute hits from m_7579_ or instantKill, with cap 2.
                if (getStageTag(pItemStack) == 4) {
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest4.1").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 1) + "/1")).m_130940_(ChatFormatting.GRAY));
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest4.2").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 2) + "/4")).m_130940_(ChatFormatting.GRAY));
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest4.3").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 3) + "/16")).m_130940_(ChatFormatting.GRAY));
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest4.4").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 4) + "/2")).m_130940_(ChatFormatting.GRAY));
                }
                // One item consumed in m_6883_ fills this counter, and reaching 1 moves the stack
                // to stage 6.
                if (getStageTag(pItemStack) == 5) {
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.quest5.1").m_7220_(Component.m_237113_(" " + getQuestTag(pItemStack, 1) + "/1")).m_130940_(ChatFormatting.GRAY));
                }
            } else {
                // Descriptions accumulate, so stage N shows every line unlocked at or below N:
                // stage 3 shows description0 through description3. Stage 4 adds two lines at once,
                // description4 and description5, so stage 5 ends with description6.
                pComponentList.add(Component.m_237115_("item.upgradable_sword.description0").m_130940_(ChatFormatting.YELLOW));
                if (getStageTag(pItemStack) > 0) {
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.description1").m_130940_(ChatFormatting.YELLOW));
                }
                if (getStageTag(pItemStack) > 1) {
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.description2").m_130940_(ChatFormatting.YELLOW));
                }
                if (getStageTag(pItemStack) > 2) {
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.description3").m_130940_(ChatFormatting.YELLOW));
                }
                if (getStageTag(pItemStack) > 3) {
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.description4").m_130940_(ChatFormatting.YELLOW));
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.description5").m_130940_(ChatFormatting.YELLOW));
                }
                if (getStageTag(pItemStack) > 4) {
                    pComponentList.add(Component.m_237115_("item.upgradable_sword.description6").m_130940_(ChatFormatting.YELLOW));
                }
                pComponentList.add(Component.m_237115_("description.upgradable_sword.press_control").m_130940_(ChatFormatting.AQUA));
            }
        } else {
            // Stage 6 shows a fixed set of ten lines in another color. description4f and
            // description5f replace description4 and description5, and description7 to
            // description9 appear only here.
            pComponentList.add(Component.m_237115_("item.upgradable_sword.description0").m_130940_(ChatFormatting.LIGHT_PURPLE));
            pComponentList.add(Component.m_237115_("item.upgradable_sword.description1").m_130940_(ChatFormatting.LIGHT_PURPLE));
            pComponentList.add(Component.m_237115_("item.upgradable_sword.description2").m_130940_(ChatFormatting.LIGHT_PURPLE));
            pComponentList.add(Component.m_237115_("item.upgradable_sword.description3").m_130940_(ChatFormatting.LIGHT_PURPLE));
            pComponentList.add(Component.m_237115_("item.upgradable_sword.description4f").m_130940_(ChatFormatting.LIGHT_PURPLE));
            pComponentList.add(Component.m_237115_("item.upgradable_sword.description5f").m_130940_(ChatFormatting.LIGHT_PURPLE));
            pComponentList.add(Component.m_237115_("item.upgradable_sword.description6").m_130940_(ChatFormatting.LIGHT_PURPLE));
            pComponentList.add(Component.m_237115_("item.upgradable_sword.description7").m_130940_(ChatFormatting.LIGHT_PURPLE));
            pComponentList.add(Component.m_237115_("item.upgradable_sword.description8").m_130940_(ChatFormatting.LIGHT_PURPLE));
            pComponentList.add(Component.m_237115_("item.upgradable_sword.description9").m_130940_(ChatFormatting.LIGHT_PURPLE));
        }
    }

    // EVERYTHING REGARDING ACTUAL FUNCTIONALITY IS HERE


    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {

        // Builds a unit horizontal vector from pPlayer.m_146908_() shifted by 90 degrees. For
        // example, a value of 0 gives dirX = cos 90° = 0 and dirZ = sin 90° = 1, so the grounded
        // push below is (0, 0, 1.5).
        float dirX = ((float) Math.cos(Math.toRadians(pPlayer.m_146908_() + 90)));
        float dirZ = ((float) Math.sin(Math.toRadians(pPlayer.m_146908_() + 90)));
        // This is the stack in the hand that triggered the call, and its stage picks the branch
        // below.
        ItemStack pItemStack = pPlayer.m_21120_(pUsedHand);
        // Only the client can read Ctrl. It sends it ahead of its use, and the server reads it back
        // from the player's CONTROL_DOWN tag.
        if (pLevel.f_46443_) {
            UpgradableSword.CHANNEL.sendToServer(Screen.m_96639_());
        }

        // DASH
        if (getStageTag(pItemStack) != 6) {
            // Stages other than 6 always dash, whatever Screen.m_96639_() reports. The push is 1.5
            // times the direction when pPlayer.m_20096_() is true and 0.67 times otherwise.
            if (pPlayer.m_20096_()) {
                pPlayer.m_5997_(1.5 * dirX, 0, 1.5 * dirZ);
            } else pPlayer.m_5997_(0.67 * dirX, 0, 0.67 * dirZ);
            // m_41524_ receives this item and 40 here. The stage 6 dash passes 20, and the area
            // action passes 200 or 600.
            pPlayer.m_36335_().m_41524_(this, 40);

            // WEAK
        } else if (!(pLevel.f_46443_ ? Screen.m_96639_() : pPlayer.m_19880_().contains(UpgradableSword.CONTROL_DOWN))) {
            // This branch is reached only at stage 6 while the control flag is off. Its push
            // factors, 1.75 grounded and 0.77 otherwise, exceed the 1.5 and 0.67 of the
            // lower-stage dash.
            if (pPlayer.m_20096_()) {
                pPlayer.m_5997_(1.75 * dirX, 0, 1.75 * dirZ);
            } else pPlayer.m_5997_(0.77 * dirX, 0, 0.77 * dirZ);

            // Particles are spawned only when pLevel.f_46443_ is false, while the push above runs
            // on both sides.
            if (!pLevel.f_46443_) {

                // This is the first of two identical bursts at head height, 1.5 above the player's
                // position.
                Utils.spawnParticles(pLevel, ParticleTypes.f_123799_, pPlayer.m_20182_().f_82479_,
                        pPlayer.m_20182_().f_82480_ + 1.5, pPlayer.m_20182_().f_82481_, 50,
                        0, 0, 0, 0.05, false);

                // The delay is wall-clock milliseconds, not game ticks. run() executes on the
                // Timer's own thread, which hands the particles to the server thread and then ends.
                Timer timer = new Timer();
                // The second burst is scheduled 100 ms later. Each use of this branch creates a
                // new Timer and therefore a new thread.
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        // The player position is read inside the lambda, when it runs on the
                        // server thread, so the second burst appears where the player is 100 ms
                        // later rather than where the first burst was.
                        pLevel.m_7654_().execute(() -> Utils.spawnParticles(pLevel, ParticleTypes.f_123799_, pPlayer.m_20182_().f_82479_,
                                pPlayer.m_20182_().f_82480_ + 1.5, pPlayer.m_20182_().f_82481_, 50,
                                0, 0, 0, 0.05, false));
                        timer.cancel();
                    }
                }, 100);
            }
            pPlayer.m_36335_().m_41524_(this, 20);

            // STRONK
        } else {
            // The ring is built only when pLevel.f_46443_ is false. The effect query and the
            // m_41524_ call below run on both sides.
            if (!pLevel.f_46443_) {
                float radius = 5.0f;
                // The particle ring has radius 5 around the player and 120 points per pass.
                int count = 120;

                for (float r = 0.1f; r < 2; r += 0.1f) {
                    for (int i = 0; i < count; i++) {
                        // The angle step uses integer division: 360 / 120 = 3, so points sit every
                        // 3 degrees and 120 of them close the circle. A count that does not divide
                        // 360 leaves a gap. For example, 100 gives 360 / 100 = 3 and stops at 297
                        // degrees.
                        double theta = Math.toRadians(360 / count) * i;
                        double x = Math.cos(theta) * radius;
                        double z = Math.sin(theta) * radius;

                        // The color is parsed from the same hex string on every iteration, so
                        // every particle in the ring gets the same Vector3f. Only the x and z
                        // offsets vary between particles.
                        Vector3f REDSTONE_PARTICLE_COLOR = Vec3.m_82501_(TextColor.m_131268_("#d91bd9").m_131265_()).m_252839_();
                        Utils.spawnParticles(pLevel, new DustParticleOptions(REDSTONE_PARTICLE_COLOR, 1.25f), pPlayer.m_20182_().f_82479_ + x,
                                pPlayer.m_20182_().f_82480_ + 1.5, pPlayer.m_20182_().f_82481_ + z, 1,
                                0, 0, 0, 0, false);
                    }
                }
            }

            // Collects LivingEntity instances in the box pPlayer.m_20191_().m_82377_(5.1, 5.1,
            // 5.1). The player is left out, as is any entity whose m_6087_() is false, whose
            // m_5833_() is true, or which Utils.shouldHealEntity accepts for this player.
            pLevel.m_6443_(LivingEntity.class, pPlayer.m_20191_().m_82377_(5.1, 5.1, 5.1), (livingEntity) -> {
                return livingEntity != pPlayer && livingEntity.m_6087_() && !livingEntity.m_5833_() && !Utils.shouldHealEntity(pPlayer, livingEntity);
            }).forEach((targetEntity) -> {
                // Each selected entity gets EVENT_HORIZON for 100 ticks at amplifier 0, with the
                // ambient flag true, the visible flag false and the icon flag true.
                targetEntity.m_7292_(new MobEffectInstance(ModEffects.EVENT_HORIZON.get(), 100, 0, true, false, true));
            });

            // When pPlayer.m_7500_() is true, 200 is passed instead of 600.
            if (pPlayer.m_7500_()) {
                pPlayer.m_36335_().m_41524_(this, 200);
            } else pPlayer.m_36335_().m_41524_(this, 600);
        }

        // All three branches end here and return the superclass result rather than their own.
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }

    @Override
    public void m_6883_(ItemStack pItemStack, Level pLevel, Entity pEntity, int pItemSlot, boolean pIsSelected) {
        // Everything below reads and writes the main-hand stack of pEntity taken as a Player, not
        // pItemStack. Progress is therefore applied to whatever the player holds in the main hand
        // on each call.
        super.m_6883_(pItemStack, pLevel, pEntity, pItemSlot, pIsSelected);

        // LEVELUPS
        ItemStack itemInMainHand = ((Player) pEntity).m_21120_(InteractionHand.MAIN_HAND);

        // The stage blocks are separate ifs in rising order, not else-ifs. After stageUp sets
        // stage 1, the stage 1 block runs in the same call with counters already zeroed. So one
        // call can climb more than one stage, for example from 4 to 6 when the inventory already
        // holds the stage 5 item.
        if (getStageTag(itemInMainHand) == 0 && getQuestTag(itemInMainHand, 1) >= 5 && getQuestTag(itemInMainHand, 2) >= 5 &&
                getQuestTag(itemInMainHand, 3) >= 5) {

            stageUp(pLevel, pEntity, itemInMainHand, 1);
        }

        if (getStageTag(itemInMainHand) == 1) {
            // Scans every slot index up to m_6643_(). Each matching slot gives at most one item
            // per call, so three slots holding the item can raise the counter by 3 in one call.
            for (int i = 0; i < ((Player) pEntity).m_150109_().m_6643_(); i++) {
                ItemStack needItem = ((Player) pEntity).m_150109_().m_8020_(i);
                // The first item type feeds counter 1 up to 8 and the second feeds counter 2 up to
                // 16. Once a counter is at its cap, matching slots are left untouched.
                if (needItem.m_150930_(Items.f_42580_)) {
                    if (getQuestTag(itemInMainHand, 1) < 8) {
                        putQuestTag(itemInMainHand, getQuestTag(itemInMainHand, 1) + 1, 1);
                        // Each counter step is paired with one m_41774_(1) call on the same slot's
                        // stack, and no call happens once the cap is reached.
                        needItem.m_41774_(1);
                    }
                } else if (needItem.m_150930_(Items.f_42416_)) {
                    if (getQuestTag(itemInMainHand, 2) < 16) {
                        putQuestTag(itemInMainHand, getQuestTag(itemInMainHand, 2) + 1, 2);
                        needItem.m_41774_(1);
                    }
                }
            }

            // When both caps are reached the stack moves to stage 2. Because stageUp zeroes the
            // counters, stage 2's kill counters start from 0 even though they share indices 1 and
            // 2 with these item counters.
            if (getQuestTag(itemInMainHand, 1) >= 8 && getQuestTag(itemInMainHand, 2) >= 16) {
                stageUp(pLevel, pEntity, itemInMainHand, 2);
            }
        }

        // Only counter 5 is item-driven at this stage, while counters 1–4 rise in m_7579_ from
        // kills. So the advance check below can pass in a call that consumes nothing.
        if (getStageTag(itemInMainHand) == 2) {
            for (int i = 0; i < ((Player) pEntity).m_150109_().m_6643_(); i++) {
                ItemStack needItem = ((Player) pEntity).m_150109_().m_8020_(i);
                if (needItem.m_150930_(Items.f_42415_)) {
                    if (getQuestTag(itemInMainHand, 5) < 4) {
                        putQuestTag(itemInMainHand, getQuestTag(itemInMainHand, 5) + 1, 5);
                        needItem.m_41774_(1);
                    }
                }
            }

            // All five counters must be at their caps, four kill counters at 10 and the item
            // counter at 4, before stage 3.
            if (getQuestTag(itemInMainHand, 1) >= 10 && getQuestTag(itemInMainHand, 2) >= 10 && getQuestTag(itemInMainHand, 3) >= 10
                    && getQuestTag(itemInMainHand, 4) >= 10 && getQuestTag(itemInMainHand, 5) >= 4) {
                stageUp(pLevel, pEntity, itemInMainHand, 3);
            }
        }

        // Counter 1 comes from items (cap 4), and counter 2 only from Blaze hits in m_7579_.
        if (getStageTag(itemInMainHand) == 3) {
            for (int i = 0; i < ((Player) pEntity).m_150109_().m_6643_(); i++) {
                ItemStack needItem = ((Player) pEntity).m_150109_().m_8020_(i);
                if (needItem.m_150930_(Items.f_41912_)) {
                    if (getQuestTag(itemInMainHand, 1) < 4) {
                        putQuestTag(itemInMainHand, getQuestTag(itemInMainHand, 1) + 1, 1);
                        needItem.m_41774_(1);
                    }
                }
            }

            // Counter 2 is never filled here, so this check can pass only after enough Blaze hits
            // have been recorded.
            if (getQuestTag(itemInMainHand, 1) >= 4 && getQuestTag(itemInMainHand, 2) >= 10) {
                stageUp(pLevel, pEntity, itemInMainHand, 4);
            }
        }

        // Three item types are tested in an else-if chain, so a slot feeds at most one counter per
        // call. The f_41912_ item also fed stage 3, with a higher cap of 16 here.
        if (getStageTag(itemInMainHand) == 4) {
            for (int i = 0; i < ((Player) pEntity).m_150109_().m_6643_(); i++) {
                ItemStack needItem = ((Player) pEntity).m_150109_().m_8020_(i);
                if (needItem.m_150930_(Items.f_42418_)) {
                    if (getQuestTag(itemInMainHand, 1) < 1) {
                        putQuestTag(itemInMainHand, getQuestTag(itemInMainHand, 1) + 1, 1);
                        needItem.m_41774_(1);
                    }
                } else if (needItem.m_150930_(Items.f_42584_)) {
                    if (getQuestTag(itemInMainHand, 2) < 4) {
                        putQuestTag(itemInMainHand, getQuestTag(itemInMainHand, 2) + 1, 2);
                        needItem.m_41774_(1);
                    }
                } else if (needItem.m_150930_(Items.f_41912_)) {
                    if (getQuestTag(itemInMainHand, 3) < 16) {
                        putQuestTag(itemInMainHand, getQuestTag(itemInMainHand, 3) + 1, 3);
                        needItem.m_41774_(1);
                    }
                }
            }

            // Counter 4 (cap 2) rises only from PiglinBrute hits in m_7579_ and instantKill.
            if (getQuestTag(itemInMainHand, 1) >= 1 && getQuestTag(itemInMainHand, 2) >= 4 && getQuestTag(itemInMainHand, 3) >= 16 && getQuestTag(itemInMainHand, 4) >= 2) {
                stageUp(pLevel, pEntity, itemInMainHand, 5);
            }
        }

        // This is the last stage block. No block handles stage 6, so a stack that reaches it stays
        // there.
        if (getStageTag(itemInMainHand) == 5) {
            for (int i = 0; i < ((Player) pEntity).m_150109_().m_6643_(); i++) {
                ItemStack needItem = ((Player) pEntity).m_150109_().m_8020_(i);
                if (needItem.m_150930_(Items.f_42735_)) {
                    if (getQuestTag(itemInMainHand, 1) < 1) {
                        putQuestTag(itemInMainHand, getQuestTag(itemInMainHand, 1) + 1, 1);
                        needItem.m_41774_(1);
                    }
                }
            }

            if (getQuestTag(itemInMainHand, 1) >= 1) {
                stageUp(pLevel, pEntity, itemInMainHand, 6);
            }
        }
    }

    /**
     * Writes the new stage, plays a sound at the entity's position, draws a ring of particles,
     * then zeroes quest1 to quest5. The kill count is not reset, so the damage bonus carries
     * across stages.
     */
    private void stageUp(Level pLevel, Entity pEntity, ItemStack itemInMainHand, int stage) {
        putStageTag(itemInMainHand, stage);

        pLevel.m_6263_(null, pEntity.m_20185_(), pEntity.m_20186_(), pEntity.m_20189_(), SoundEvents.f_12496_, SoundSource.NEUTRAL, 1.25f, 1.0F);

        // The ring has 24 points at radius 1 around the entity's feet. The integer step is 360 /
        // 24 = 15 degrees, and 24 × 15 = 360 closes the circle. Particles are drawn only when
        // pLevel.f_46443_ is false.
        if (!pLevel.f_46443_) {
            for (float r = 0.1f; r < 2; r += 0.1f) {
                int count = 24;
                float radius = 1.0f;
                for (int i = 0; i < count; i++) {
                    double theta = Math.toRadians(360 / count) * i;
                    double x = Math.cos(theta) * radius;
                    double z = Math.sin(theta) * radius;

                    Utils.spawnParticles(pLevel, ParticleTypes.f_123810_, pEntity.m_20182_().f_82479_ + x,
                            pEntity.m_20182_().f_82480_, pEntity.m_20182_().f_82481_ + z, 2,
                            0.0, 0.0, 0.0, 0.025, false);
                }
            }
        }

        // Zeroing all five counters lets each stage reuse indices 1–5 for its own targets. Without
        // it, stage 1's 16 in counter 2 would meet stage 2's Skeleton target of 10 at once.
        putQuestTag(itemInMainHand, 0, 1);
        putQuestTag(itemInMainHand, 0, 2);
        putQuestTag(itemInMainHand, 0, 3);
        putQuestTag(itemInMainHand, 0, 4);
        putQuestTag(itemInMainHand, 0, 5);
    }

    // GENERAL SWORD EVENTS
    @Override
    public boolean m_7579_(ItemStack pItemStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Effects stack by stage because each block tests "greater than". A stage 6 stack gets
        // every block from stage 1 up, with its own variant of the instant-kill roll.
        if (getStageTag(pItemStack) > 0) {
            // From stage 1 on, each hit gives pTarget BLEEDING for 150 ticks at amplifier 0.
            pTarget.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 150, 0, true, false, true));
        }
        // From stage 2 on, the attacker's m_36324_() receives m_38707_(1, 1.0f) on each hit.
        if (getStageTag(pItemStack) > 1) {
            ((Player) pAttacker).m_36324_().m_38707_(1, 1.0f);
        }
        // From stage 3 on, the kill count rises on each hit after which pTarget.m_21224_() holds.
        // getAttributeModifiers turns that count into bonus damage.
        if (getStageTag(pItemStack) > 2) {
            if (pTarget.m_21224_()) {
                putKillsTag(pItemStack, getKillsTag(pItemStack) + 1);
            }
        }
        // Stages 4 and 5 use the threshold 30 on pTarget.m_21223_() with a 20% roll, while stage 6
        // uses 40 with 25%. nextInt(100) returns 0–99, so "< 20" passes for 20 of the 100 values.
        if (getStageTag(pItemStack) > 3) {
            if (getStageTag(pItemStack) != 6) {
                if (pTarget.m_21223_() < 30) {
                    if (new Random().nextInt(100) < 20) {
                        instantKill(pTarget, pAttacker, pItemStack);
                    }
                }
            } else if (pTarget.m_21223_() < 40) {
                if (new Random().nextInt(100) < 25) {
                    instantKill(pTarget, pAttacker, pItemStack);
                }
            }
        }

        // From stage 5 on, a hit after which m_21224_() holds drops one ItemEntity. Its item comes
        // from Item.m_41445_ with a random int in [0, 1602).
        if (getStageTag(pItemStack) > 4) {
            if (pTarget.m_21224_()) {
                ItemEntity item = new ItemEntity(pTarget.m_9236_(), pTarget.m_20185_(), pTarget.m_20186_(), pTarget.m_20189_(), new ItemStack(Item.m_41445_(new Random().nextInt(1602))));
                item.m_146915_(true);
                pTarget.m_9236_().m_7967_(item);
            }
        }

        // LEVELUP EVENTS
        if (getStageTag(pItemStack) == 0) {
            // Quest hits count only at the exact stage named, up to each counter's cap. They are
            // tested after instantKill may already have run above. At stage 0, Sheep, Pig and Cow
            // fill counters 1–3 up to 5 each.
            if (pTarget instanceof Sheep && pTarget.m_21224_()) {
                if (getQuestTag(pItemStack, 1) < 5) {
                    putQuestTag(pItemStack, getQuestTag(pItemStack, 1) + 1, 1);
                }
            }
            if (pTarget instanceof Pig && pTarget.m_21224_()) {
                if (getQuestTag(pItemStack, 2) < 5) {
                    putQuestTag(pItemStack, getQuestTag(pItemStack, 2) + 1, 2);
                }
            }
            if (pTarget instanceof Cow && pTarget.m_21224_()) {
                if (getQuestTag(pItemStack, 3) < 5) {
                    putQuestTag(pItemStack, getQuestTag(pItemStack, 3) + 1, 3);
                }
            }
        }

        // At stage 2, Zombie, Skeleton, Creeper and Spider fill counters 1–4, capped at 10.
        // Counter 5 for this stage comes from items in m_6883_.
        if (getStageTag(pItemStack) == 2) {
            if (pTarget instanceof Zombie && pTarget.m_21224_()) {
                if (getQuestTag(pItemStack, 1) < 10) {
                    putQuestTag(pItemStack, getQuestTag(pItemStack, 1) + 1, 1);
                }
            }
            if (pTarget instanceof Skeleton && pTarget.m_21224_()) {
                if (getQuestTag(pItemStack, 2) < 10) {
                    putQuestTag(pItemStack, getQuestTag(pItemStack, 2) + 1, 2);
                }
            }
            if (pTarget instanceof Creeper && pTarget.m_21224_()) {
                if (getQuestTag(pItemStack, 3) < 10) {
                    putQuestTag(pItemStack, getQuestTag(pItemStack, 3) + 1, 3);
                }
            }
            if (pTarget instanceof Spider && pTarget.m_21224_()) {
                if (getQuestTag(pItemStack, 4) < 10) {
                    putQuestTag(pItemStack, getQuestTag(pItemStack, 4) + 1, 4);
                }
            }
        }

        // At stage 3, only counter 2 is kill-driven, and Blaze hits fill it up to 10.
        if (getStageTag(pItemStack) == 3) {
            if (pTarget instanceof Blaze && pTarget.m_21224_()) {
                if (getQuestTag(pItemStack, 2) < 10) {
                    putQuestTag(pItemStack, getQuestTag(pItemStack, 2) + 1, 2);
                }
            }
        }

        // At stage 4, PiglinBrute hits fill counter 4 up to 2. instantKill has its own increment
        // of the same counter.
        if (getStageTag(pItemStack) == 4) {
            if (pTarget instanceof PiglinBrute && pTarget.m_21224_()) {
                if (getQuestTag(pItemStack, 4) < 2) {
                    putQuestTag(pItemStack, getQuestTag(pItemStack, 4) + 1, 4);
                }
            }
        }

        // The superclass result is returned after all stage effects and quest updates have been
        // applied.
        return super.m_7579_(pItemStack, pTarget, pAttacker);
    }

    /**
     * Calls m_6469_ on the target with a source built from the attacker, then scatters eight item
     * drops with particles around the target.
     */
    private void instantKill(LivingEntity pTarget, LivingEntity pAttacker, ItemStack pItemStack) {

        // Passes 1000 as the amount, with the source from the attacker's m_269291_().m_269075_ for
        // the attacker taken as a Player.
        pTarget.m_6469_(pAttacker.m_269291_().m_269075_((Player) pAttacker), 1000);
        // LEVELUP EVENT
        if (!pTarget.m_21224_()) {
            // This block runs when pTarget.m_21224_() is false after the call above.
            if (pTarget instanceof PiglinBrute) {
                if (getQuestTag(pItemStack, 4) < 2) {
                    putQuestTag(pItemStack, getQuestTag(pItemStack, 4) + 1, 4);
                }
            }
            // Adds one to the kill count, which getAttributeModifiers reads for the damage bonus.
            putKillsTag(pItemStack, getKillsTag(pItemStack) + 1);
            if (getStageTag(pItemStack) > 4) {
                ItemEntity item = new ItemEntity(pTarget.m_9236_(), pTarget.m_20185_(), pTarget.m_20186_(), pTarget.m_20189_(), new ItemStack(Item.m_41445_(new Random().nextInt(1602))));
                item.m_146915_(true);
                pTarget.m_9236_().m_7967_(item);
            }
        }

        // EFFECTS ON TARGETS UPON INSTANT KILL
        for (int i = 0; i < 8; i++) {
            // The side check is inside the loop, so when the target level's f_46443_ is true all
            // eight iterations do nothing.
            if (!pTarget.m_9236_().f_46443_) {
                ItemEntity item;
                // nextBoolean picks one of two item types for each of the eight drops
                // independently.
                if (new Random().nextBoolean()) {
                    item = new ItemEntity(pTarget.m_9236_(), pTarget.m_20185_(), pTarget.m_20186_(), pTarget.m_20189_(), new ItemStack(Items.f_42417_));
                } else {
                    item = new ItemEntity(pTarget.m_9236_(), pTarget.m_20185_(), pTarget.m_20186_(), pTarget.m_20189_(), new ItemStack(Items.f_42587_));
                }

                item.m_146915_(true);
                // Each offset is drawn from [-1.0, 1.0) by Random.nextDouble(origin, bound). The
                // item is placed at the target's x and z plus the offsets, and at m_146892_() y
                // minus 0.5 plus the y offset.
                double x = new Random().nextDouble(-1.0d, 1.0d), y = new Random().nextDouble(-1.0d, 1.0d), z = new Random().nextDouble(-1.0d, 1.0d);
                item.m_6027_(pTarget.m_20182_().f_82479_ + x, pTarget.m_146892_().f_82480_ - 0.5 + y, pTarget.m_20182_().f_82481_ + z);
                pTarget.m_9236_().m_7967_(item);
                // The particle is spawned at the same point as the item, so each drop gets one
                // marker.
                Utils.spawnParticles(pTarget.m_9236_(), ParticleTypes.f_123810_, pTarget.m_20182_().f_82479_ + x, pTarget.m_146892_().f_82480_ - 0.5 + y, pTarget.m_20182_().f_82481_ + z, 1,
                        0.0, 0.0, 0.0, 0.0, false);
            }
        }
    }

    // ITEM NAME BY STAGE
    @Override
    public Component m_7626_(ItemStack pItemStack) {

        // Each stage maps to its own translation key: stages 0–3 in GREEN and stage 4 in GOLD.
        // Stored values outside 0–6 fall through to the uncolored "sword" key.
        if (getStageTag(pItemStack) == 0) {
            return Component.m_237115_("item.upgradable_sword.training_sword").m_130940_(ChatFormatting.GREEN);
        } else if (getStageTag(pItemStack) == 1) {
            return Component.m_237115_("item.upgradable_sword.cleaver").m_130940_(ChatFormatting.GREEN);
        } else if (getStageTag(pItemStack) == 2) {
            return Component.m_237115_("item.upgradable_sword.predatory_sword").m_130940_(ChatFormatting.GREEN);
        } else if (getStageTag(pItemStack) == 3) {
            return Component.m_237115_("item.upgradable_sword.knight_sword").m_130940_(ChatFormatting.GREEN);
        } else if (getStageTag(pItemStack) == 4) {
            return Component.m_237115_("item.upgradable_sword.midas_sword").m_130940_(ChatFormatting.GOLD);
        } else if (getStageTag(pItemStack) == 5) {

            // TEXT GRADIENT LOL
            MutableComponent startText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(0, 1)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("yellow")));
            // The stage 5 name is rebuilt one character at a time. Each character becomes a
            // literal component with its own color, and the pieces are chained with m_7220_. The
            // translated string needs at least 19 characters because substring(18, 19) throws
            // StringIndexOutOfBoundsException on shorter text. Characters past the 19th are not
            // shown.
            Component secondText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(1, 2)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#fbf83e")));
            Component thirdText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(2, 3)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#f9f23d")));
            Component fourthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(3, 4)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#f7ec3c")));
            Component fifthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(4, 5)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#f4e73c")));
            Component sixthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(5, 6)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#f2e13b")));
            Component seventhText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(6, 7)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#f0db3a")));
            Component eighthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(7, 8)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#edd63a")));
            Component ninthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(8, 9)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#ebd039")));
            Component tenthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(9, 10)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#ebd039")));
            Component eleventhText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(10, 11)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#e9ca38")));
            Component twelfthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(11, 12)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#e6c538")));
            Component thirteenthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(12, 13)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#e4bf37")));
            Component fourteenthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(13, 14)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#e4bf37")));
            Component fifteenthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(14, 15)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#e2b936")));
            Component sixteenthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(15, 16)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#dfb436")));
            Component seventeenthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(16, 17)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#ddae35")));
            Component eighteenthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(17, 18)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#dba834")));
            Component nineteenthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.true_midas_sword").getString().substring(18, 19)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#d9ab34")));

            // Chains the pieces in character order from the first to the nineteenth.
            return startText.m_7220_(secondText).m_7220_(thirdText).m_7220_(fourthText).m_7220_(fifthText).m_7220_(sixthText).m_7220_(seventhText).m_7220_(eighthText).m_7220_(ninthText)
                    .m_7220_(tenthText).m_7220_(eleventhText).m_7220_(twelfthText).m_7220_(thirteenthText).m_7220_(fourteenthText).m_7220_(fifteenthText).m_7220_(sixteenthText).m_7220_(seventeenthText).m_7220_(eighteenthText).m_7220_(nineteenthText);

        } else if (getStageTag(pItemStack) == 6) {

            // TEXT GRADIENT LOL AGAIN
            MutableComponent startText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.event_horizon").getString().substring(0, 1)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("light_purple")));
            // Works the same way for stage 6 with 16 characters, so the translated string needs at
            // least 16 characters and any beyond that are dropped.
            Component secondText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.event_horizon").getString().substring(1, 2)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#f93af9")));
            Component thirdText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.event_horizon").getString().substring(2, 3)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#f436f4")));
            Component fourthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.event_horizon").getString().substring(3, 4)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#f031f0")));
            Component fifthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.event_horizon").getString().substring(4, 5)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#eb2deb")));
            Component sixthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.event_horizon").getString().substring(5, 6)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#e728e7")));
            Component seventhText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.event_horizon").getString().substring(6, 7)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#e224e2")));
            Component eighthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.event_horizon").getString().substring(7, 8)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#de1fde")));
            Component ninthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.event_horizon").getString().substring(8, 9)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#d91bd9")));
            Component tenthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.event_horizon").getString().substring(9, 10)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#d91bd9")));
            Component eleventhText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.event_horizon").getString().substring(10, 11)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#d416d4")));
            Component twelfthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.event_horizon").getString().substring(11, 12)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#d012d0")));
            Component thirteenthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.event_horizon").getString().substring(12, 13)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#cb0dcb")));
            Component fourteenthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.event_horizon").getString().substring(13, 14)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#c709c7")));
            Component fifteenthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.event_horizon").getString().substring(14, 15)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#c204c2")));
            Component sixteenthText = Component.m_237113_(Component.m_237115_("item.upgradable_sword.event_horizon").getString().substring(15, 16)).m_130948_(Style.f_131099_.m_131148_(TextColor.m_131268_("#c204c2")));

            return startText.m_7220_(secondText).m_7220_(thirdText).m_7220_(fourthText).m_7220_(fifthText).m_7220_(sixthText).m_7220_(seventhText).m_7220_(eighthText).m_7220_(ninthText)
                    .m_7220_(tenthText).m_7220_(eleventhText).m_7220_(twelfthText).m_7220_(thirteenthText).m_7220_(fourteenthText).m_7220_(fifteenthText).m_7220_(sixteenthText);
        } else return Component.m_237115_("item.upgradable_sword.sword");
    }

    // SWORD STATS
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot pEquipmentSlot, ItemStack pItemStack) {
        // Only the main hand gets stage-based values; other slots use the superclass.
        if (pEquipmentSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

            double bonus = 0;
            // The bonus is kills / 100 up to 1000 kills and a flat 10 beyond. For example, 250
            // kills give 2.5, so a stage 4 stack's first modifier is 7 + 2.5 = 9.5, and 1500 kills
            // give 10.
            if (getKillsTag(pItemStack) <= 1000) {
                bonus = getKillsTag(pItemStack) / 100.0;
            } else {
                bonus = 10.0;
            }

            // Each stage puts two ADDITION modifiers using f_41374_ and f_41375_. The first rises
            // by 1 per stage, from 3.0 at stage 0 to 9.0 at stage 6, plus the kill bonus from
            // stage 3 on. The second is -2.4 at stages 0–5 and -2.2 at stage 6.
            if (getStageTag(pItemStack) == 0) {
                builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 3.0d, AttributeModifier.Operation.ADDITION));
                builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.4000000953674316d, AttributeModifier.Operation.ADDITION));
            }
            if (getStageTag(pItemStack) == 1) {
                builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 4.0d, AttributeModifier.Operation.ADDITION));
                builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.4000000953674316d, AttributeModifier.Operation.ADDITION));
            }
            if (getStageTag(pItemStack) == 2) {
                builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 5.0d, AttributeModifier.Operation.ADDITION));
                builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.4000000953674316d, AttributeModifier.Operation.ADDITION));
            }
            if (getStageTag(pItemStack) == 3) {
                builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 6.0d + bonus, AttributeModifier.Operation.ADDITION));
                builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.4000000953674316d, AttributeModifier.Operation.ADDITION));
            }
            if (getStageTag(pItemStack) == 4) {
                builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 7.0d + bonus, AttributeModifier.Operation.ADDITION));
                builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.4000000953674316d, AttributeModifier.Operation.ADDITION));
            }
            if (getStageTag(pItemStack) == 5) {
                builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 8.0d + bonus, AttributeModifier.Operation.ADDITION));
                builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.4000000953674316d, AttributeModifier.Operation.ADDITION));
            }
            if (getStageTag(pItemStack) == 6) {
                builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 9.0d + bonus, AttributeModifier.Operation.ADDITION));
                builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.2000000953674315d, AttributeModifier.Operation.ADDITION));
            }

            // A main-hand stack whose stage is outside 0–6 gets an empty multimap.
            return builder.build();
        }
        return super.getAttributeModifiers(pEquipmentSlot, pItemStack);
    }

    // NBT MAGIC
    // ADDING NBT TAGS
    public static void putQuestTag(ItemStack pItemStack, int value, int id) {
        // Writes go through m_41784_(), while the getters read through m_41783_().
        pItemStack.m_41784_().m_128405_(QUEST + id, value);
    }

    public static int getQuestTag(ItemStack pItemStack, int id) {
        CompoundTag compoundTag = pItemStack.m_41783_();
        // Returns 0 when m_41783_() is null, so a stack without a tag reads as zero for every
        // quest counter.
        return compoundTag != null ? compoundTag.m_128451_(QUEST + id) : 0;
    }

    // ADDING NBT TAGS
    public static void putStageTag(ItemStack pItemStack, int value) {
        pItemStack.m_41784_().m_128405_(STAGE, value);
    }

    public static int getStageTag(ItemStack pItemStack) {
        CompoundTag compoundTag = pItemStack.m_41783_();
        // For the same reason, a stack without a tag reads as stage 0, the starting stage in every
        // branch above.
        return compoundTag != null ? compoundTag.m_128451_(STAGE) : 0;
    }

    // ADDING NBT TAGS
    public static void putKillsTag(ItemStack pItemStack, int value) {
        pItemStack.m_41784_().m_128405_(KILLS, value);
    }

    public static int getKillsTag(ItemStack pItemStack) {
        CompoundTag compoundTag = pItemStack.m_41783_();
        // A stack without a tag reads as 0 kills, which gives a bonus of 0 in
        // getAttributeModifiers.
        return compoundTag != null ? compoundTag.m_128451_(KILLS) : 0;
    }
}
