/*
 * Drives the plugin through stub Bukkit classes: before each test a Server loads the plugin named
 * in plugin.yml with a temporary plugins folder, and each test then builds blocks in the column
 * x=0, z=0 of one World, fires events through the plugin manager and checks the world's blocks,
 * entities and recorded explosions. The helpers share the cancel flag, which fire copies onto
 * every event before dispatch, so setting it once cancels everything fired after. Below starts as
 * stone at y=1 and above as air at y=2.
 */
package me.jota.gravitysystem;

import static org.bukkit.Material.*;
import static org.bukkit.entity.EntityType.*;
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class GravitySystemTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    /**
     * Not final because the config test swaps in a new Server to enable the plugin a second time.
     */
    private Server server = new Server();
    private final World world = new World();
    private final Block below = set(1, STONE);
    private final Block above = world.getBlockAt(0, 2, 0);
    /**
     * All four events name below, the support of above; the same objects are fired repeatedly, and
     * fire rewrites their cancelled flag each time.
     */
    private final List<BlockEvent> lostSupport = Arrays.asList(new BlockBreakEvent(below), new BlockBurnEvent(below), new BlockFadeEvent(below), new BlockIgniteEvent(below));
    private boolean cancel;

    @Before
    public void load() throws Exception {
        server.load(plugins.getRoot());
    }

    private <T extends Event> T fire(T event) throws Exception {
        // Applied before dispatch, so listeners see the event as already cancelled; the event is
        // returned so the caller can see whether it ended up cancelled.
        event.setCancelled(cancel);
        server.getPluginManager().callEvent(event);
        return event;
    }

    private Block set(int y, Material type) {
        Block block = world.getBlockAt(0, y, 0);
        block.setType(type);
        return block;
    }

    // As the game does: set the block, fire the event, undo if cancelled (giving the item back).
    private Block place(int y, Material type) throws Exception {
        Block block = set(y, type);
        if (fire(new BlockPlaceEvent(block)).isCancelled()) {
            // Only the test's own flag may cancel a placement; a placement the plugin cancels by
            // itself fails here.
            assertTrue(cancel);
            block.setType(AIR);
        }
        return block;
    }

    private Entity fall(EntityType type, float distance, EntityDamageEvent.DamageCause cause) throws Exception {
        // Spawned at above's location, and the stub world adds it to its entity list.
        Entity entity = world.spawnEntity(above.getLocation(), type);
        entity.setFallDistance(distance);
        fire(new EntityDamageEvent(entity, cause));
        return entity;
    }

    @Test
    public void enablingWritesTheConfigOnceAndEachSwitchTurnsItsPartOff() throws Exception {
        Path config = plugins.getRoot().toPath().resolve("GravitySystem/config.yml");
        // The first enable must have copied the bundled config byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(config));
        byte[] off = "player-fall-hole: false\nexplosion-gravity: false\nblock-gravity: false\n".getBytes();
        Files.write(config, off);
        server = new Server();
        load();
        // Reloading on a new server must leave an existing config untouched, and with all three
        // switches false nothing may react below.
        assertArrayEquals(off, Files.readAllBytes(config));
        nothingChanges();
    }

    @Test
    public void aCancelledEventChangesNothing() throws Exception {
        cancel = true;
        nothingChanges();
    }

    private void nothingChanges() throws Exception {
        set(2, STONE);
        for (BlockEvent event : lostSupport) {
            fire(event);
        }
        fire(new EntityExplodeEvent(Arrays.asList(above)));
        Entity player = fall(PLAYER, 25, FALL);
        // Placed over air at y=3 to y=8, so this also covers a placement that would otherwise
        // fall.
        place(9, STONE);
        assertEquals(STONE, above.getType());
        // The player is the only entity: no falling block or primed TNT was spawned.
        assertEquals(Arrays.asList(player), world.getEntities());
        assertTrue(world.getExplosions().isEmpty());
    }

    @Test
    public void aBlockPlacedOverAirFalls() throws Exception {
        Block block = place(9, STONE);
        FallingBlock falling = (FallingBlock) world.getEntities().get(0);
        // The placed stone turns to air and a stone falling block is spawned at that same block.
        assertEquals(AIR, block.getType());
        assertTrue(falling.getMaterial() == STONE && falling.getLocation().getBlock() == block);

        // Above sits on the stone at y=1, so it stays; sand placed over air also stays, and
        // neither spawns an entity.
        assertEquals(STONE, place(2, STONE).getType());
        assertEquals(SAND, place(9, SAND).getType());
        assertEquals(1, world.getEntities().size());
    }

    @Test
    public void theBlockAboveALostSupportFalls() throws Exception {
        for (BlockEvent event : lostSupport) {
            set(2, SAND);
            fire(event);
            assertEquals(AIR, above.getType());
            // Removing the entity keeps index 0 pointing at the next iteration's falling block.
            assertEquals(SAND, ((FallingBlock) world.getEntities().remove(0)).getMaterial());
        }
        // Above is air after the loop, then water; neither may spawn a falling block.
        fire(lostSupport.get(0));
        set(2, WATER);
        fire(lostSupport.get(0));
        assertEquals(WATER, above.getType());
        assertTrue(world.getEntities().isEmpty());
    }

    @Test
    public void anExplosionThrowsItsBlocks() throws Exception {
        set(2, TNT);
        // Blocks are handled in list order, so the thrown stone is entity 0 and the primed TNT
        // made from above is entity 1.
        fire(new EntityExplodeEvent(Arrays.asList(below, above)));
        FallingBlock thrown = (FallingBlock) world.getEntities().get(0);
        Entity tnt = world.getEntities().get(1);
        assertTrue(below.getType() == AIR && above.getType() == AIR && tnt instanceof TNTPrimed && tnt.getVelocity() != null);
        // The thrown block must have a velocity and drop no item when it lands.
        assertTrue(thrown.getMaterial() == STONE && !thrown.getDropItem() && thrown.getVelocity() != null);
    }

    @Test
    public void aFallOfTenBlocksOrMoreMakesAnExplosion() throws Exception {
        // Only the last call qualifies: 9 blocks is too short, VOID is not FALL, and primed TNT is
        // not a player; it must give one explosion at the player's location with power 2.5 and no
        // fire.
        fall(PLAYER, 9, FALL);
        fall(PLAYER, 25, VOID);
        fall(PRIMED_TNT, 25, FALL);
        Entity player = fall(PLAYER, 25, FALL);
        assertEquals(Arrays.asList(Arrays.asList(player.getLocation(), 2.5F, false)), world.getExplosions());
    }

    @Test
    public void aFallingChestKeepsItsItems() throws Exception {
        ItemStack sword = new ItemStack(DIAMOND_SWORD);
        ItemMeta meta = sword.getItemMeta();
        meta.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
        meta.addEnchant(Enchantment.DURABILITY, 3, true);
        sword.setItemMeta(meta);
        ItemStack stones = new ItemStack(STONE);
        stones.setAmount(64);
        ((Chest) set(2, CHEST).getState()).getBlockInventory().setContents(new ItemStack[] {sword, null, null, stones});

        // Breaking below makes the chest fall; its falling block is entity 0.
        fire(lostSupport.get(0));
        Event landing = new EntityChangeBlockEvent(world.getEntities().get(0), above, CHEST);
        cancel = true;
        // The cancelled landing is followed by a tick while above is still air, whose stub
        // getState is null, so nothing scheduled for that landing may act on it.
        fire(landing);
        server.tick();
        cancel = false;
        fire(landing);
        set(2, CHEST);
        server.tick();
        ItemStack[] contents = ((Chest) above.getState()).getBlockInventory().getContents();
        assertEquals(DIAMOND_SWORD, contents[0].getType());
        assertEquals(meta.getEnchants(), contents[0].getItemMeta().getEnchants());
        // The enchantment levels 5 and 3 and the stack of 64 must survive the fall.
        assertTrue(contents[3].getType() == STONE && contents[3].getAmount() == 64);
    }
}
