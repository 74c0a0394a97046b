/*
 * Turns world events into falling-block physics. Breaking, burning, fading or igniting a block
 * drops the block above it, a block placed over air falls at once, explosions fling each destroyed
 * block, and long player falls blow a crater. dropBlock is the shared path: it spawns the falling
 * copy and, for chests, packs the inventory into a string stored as metadata on the entity.
 * onEntityChangeBlock unpacks that string into the chest when the entity lands. Each behaviour is
 * gated by a config flag that defaults to true.
 */
package me.jota.gravitysystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GravityListener implements Listener {

    private final GravitySystem plugin;
    private FileConfiguration configuration;

    public GravityListener(GravitySystem plugin) {
        this.plugin = plugin;
        this.configuration = plugin.getConfig();
    }

    /**
     * These types stay in place when placed over air; the list is only checked in onBlockPlace,
     * not in dropTopBlock or explosions.
     */
    private Material[] materialBypass = {
            Material.GRAVEL,
            Material.SAND,
            Material.FIRE,
            Material.TORCH,
            Material.REDSTONE_TORCH_ON,
            Material.LEVER,
            Material.STONE_BUTTON,
            Material.WOOD_BUTTON,
            Material.TRAP_DOOR,
            Material.WOOD_DOOR,
            Material.TRIPWIRE_HOOK,
            Material.VINE,
            Material.SKULL,
            Material.BANNER,
            Material.DOUBLE_PLANT,
            Material.SIGN
    };

    @EventHandler(ignoreCancelled = true)
    public void onEntityDamage(EntityDamageEvent event) {
        if (!configuration.getBoolean("player-fall-hole", true)) {
            return;
        }
        if (event.getEntity().getType() != EntityType.PLAYER) {
            return;
        }
        if (event.getCause() != EntityDamageEvent.DamageCause.FALL) {
            return;
        }
        // Falls under 10 blocks are ignored; explosion power is distance / 10, so a 25-block fall
        // gives power 2.5, without fire.
        if (event.getEntity().getFallDistance() < 10) {
            return;
        }
        System.out.println(event.getEntity().getLocation().getWorld().createExplosion(event.getEntity().getLocation(), event.getEntity().getFallDistance() / 10, false));
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockExplode(EntityExplodeEvent event) {
        if (!configuration.getBoolean("explosion-gravity", true)) {
            return;
        }

        for (Block block : event.blockList()) {
            // Math.random() is in [0, 1), so x lies in [-2, 3), y in [-3, 4) and z in [-2.5, 3.5).
            float x = -2F + (float) (Math.random() * ((2 + 2) + 1));
            float y = -3F + (float) (Math.random() * ((3 + 3) + 1));
            float z = -2.5F + (float) (Math.random() * ((2.5 + 2.5) + 1));

            // TNT is launched as primed TNT rather than as a falling block.
            if (block.getType() == Material.TNT) {
                TNTPrimed tntPrimed = (TNTPrimed) block.getWorld().spawnEntity(block.getLocation(), EntityType.PRIMED_TNT);
                tntPrimed.setVelocity(new Vector(x, y, z));
            } else {
                FallingBlock fallingBlock = block.getWorld().spawnFallingBlock(block.getLocation(), block.getType(), block.getData());
                // The flung block yields no item if it breaks instead of landing.
                fallingBlock.setDropItem(false);
                fallingBlock.setVelocity(new Vector(x, y, z));
            }
            // Remove the original block now that its flying copy has been spawned
            block.setType(Material.AIR);
        }

    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockPlace(BlockPlaceEvent event) {
        Block block = event.getBlock();

        if (Arrays.asList(this.materialBypass).contains(block.getType())) {
            return;
        }


        if (configuration.getBoolean("block-gravity", true)) {
            // Anything but air beneath, liquid included, holds the placed block up.
            if (block.getRelative(BlockFace.DOWN).getType() != Material.AIR) {
                return;
            }
        } else {
            return;
        }


        // Only the falling copy is left, and the placed item is used up.
        dropBlock(block, true);
    }


    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        dropTopBlock(event.getBlock(), true);
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockBurn(BlockBurnEvent event) {
        dropTopBlock(event.getBlock(), true);
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockFade(BlockFadeEvent event) {
        dropTopBlock(event.getBlock(), true);
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockIgnite(BlockIgniteEvent event) {
        dropTopBlock(event.getBlock(), true);
    }

    @EventHandler(ignoreCancelled = true)
    public void onEntityChangeBlock(EntityChangeBlockEvent event) {
        // Only falling blocks that land as a chest or trapped chest and carry serialized contents
        // are restored.
        if (event.getEntity().getType() != EntityType.FALLING_BLOCK) {
            return;
        }

        if (event.getTo() != Material.CHEST && event.getTo() != Material.TRAPPED_CHEST) {
            return;
        }

        if (!event.getEntity().hasMetadata("gravityContents")) {
            return;
        }

        // The chest block does not exist yet while this event runs, so the location is kept and
        // read again one tick later, after the server has placed the block.
        final Location blockLocation = event.getBlock().getLocation();
        final String metaItems = event.getEntity().getMetadata("gravityContents").get(0).asString();

        (new BukkitRunnable() {

            @Override
            public void run() {
                List<ItemStack> contents = new ArrayList<>();

                // Entries follow the dropBlock format: NULL for an empty slot, otherwise
                // TYPE:amount:durability with an optional enchantments=NAME/level%NAME/level part.
                // For example, DIAMOND_SWORD:1:0:enchantments=DAMAGE_ALL/5 becomes one sword
                // enchanted at level 5. List order keeps slot positions.
                for (String item : metaItems.split(",")) {
                    if (item.equals("NULL")) {
                        contents.add(null);
                    } else {
                        System.out.println(item);

                        String itemData[] = item.split(":");

                        ItemStack itemStack = new ItemStack(Material.getMaterial(itemData[0]));
                        itemStack.setAmount(Integer.parseInt(itemData[1]));
                        itemStack.setDurability(Short.parseShort(itemData[2]));

                        // Items written without enchantments have no fourth field, so itemData[3]
                        // throws IndexOutOfBoundsException and the item keeps its default meta.
                        try {
                            ItemMeta itemMeta = itemStack.getItemMeta();
                            for (String enchantment : itemData[3].split("=")[1].split("%")) {
                                String enchantmentSplit[] = enchantment.split("/");
                                itemMeta.addEnchant(Enchantment.getByName(enchantmentSplit[0]), Integer.parseInt(enchantmentSplit[1]), true);
                            }
                            itemStack.setItemMeta(itemMeta);
                        } catch (IndexOutOfBoundsException ignored) {

                        }

                        contents.add(itemStack);
                    }
                }

                ((Chest) blockLocation.getBlock().getState()).getBlockInventory().setContents(contents.toArray(new ItemStack[0]));
            }
        }).runTaskLater(this.plugin, 1);
    }

    /**
     * Only the single block directly above is dropped; air above means nothing happens, and setAir
     * is passed on unchanged.
     */
    public void dropTopBlock(Block block, boolean setAir) {
        if (!configuration.getBoolean("block-gravity", true)) {
            return;
        }
        Block topBlock = block.getRelative(BlockFace.UP);

        if (topBlock.getType() == Material.AIR) {
            return;
        }

        dropBlock(topBlock, setAir);
    }


    /**
     * Spawns a falling copy with the block's type and data before the original may be cleared, so
     * the copy still reads the old type. Liquids are skipped. The flag is checked here as well
     * because both onBlockPlace and dropTopBlock lead here.
     */
    public void dropBlock(Block block, boolean setAir) {
        if (!configuration.getBoolean("block-gravity", true)) {
            return;
        }
        if (block.isLiquid()) {
            return;
        }
        FallingBlock fallingBlock = block.getWorld().spawnFallingBlock(block.getLocation(), block.getType(), block.getData());
        /*
        Chest items are serialized into a string and stored as metadata on the falling block
        */
        if (block.getState() instanceof Chest) {
            Chest chest = (Chest) block.getState();
            String contents = "";

            // Slots are written in inventory order so the landing side can rebuild the array index
            // by index, and each entry ends with a comma.
            for (ItemStack itemStack : chest.getBlockInventory().getContents()) {
                if (itemStack == null) {
                    contents += "NULL,";
                    continue;
                }

                contents += itemStack.getType().toString() + ":";
                contents += itemStack.getAmount() + ":";
                contents += itemStack.getDurability() + ":";

                if (itemStack.hasItemMeta()) {
                    if (itemStack.getItemMeta().hasEnchants()) {
                        contents += "enchantments=";
                        int i = 0;
                        for (Enchantment enchantment : itemStack.getItemMeta().getEnchants().keySet()) {
                            contents += enchantment.getName() + "/" + itemStack.getItemMeta().getEnchantLevel(enchantment);
                            i++;

                            // The counter puts % only between enchantments, so two of them give
                            // NAME/1%NAME/2 with no trailing separator.
                            if (i != itemStack.getItemMeta().getEnchants().size()) {
                                contents += "%";
                            }
                        }
                    }
                }


                contents += ",";
            }

            // After clearing, the items exist only in the metadata string and not in the old chest
            // as well.
            chest.getBlockInventory().clear();

            // Trims the comma left by the last slot; the check keeps substring from running on an
            // empty string.
            if (!contents.isEmpty()) {
                contents = contents.substring(0, contents.length() - 1);
            }

            // The string is bound to this plugin under the key that onEntityChangeBlock reads,
            // taking its first value.
            fallingBlock.setMetadata("gravityContents", new FixedMetadataValue(this.plugin, contents));
        }

        if (setAir) {
            block.setType(Material.AIR);
        }
    }
}
