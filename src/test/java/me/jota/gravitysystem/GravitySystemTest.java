package me.jota.gravitysystem;

import static org.bukkit.Material.*;
import static org.bukkit.entity.EntityType.*;
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.Arrays;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class GravitySystemTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private Server server = new Server();
    private final World world = new World();
    private final Block below = set(1, STONE);
    private final Block above = world.getBlockAt(0, 2, 0);

    @Before
    public void load() throws Exception {
        server.load(plugins.getRoot());
    }

    private <T> T fire(T event) throws Exception {
        server.getPluginManager().callEvent(event);
        return event;
    }

    private Block set(int y, Material type) {
        Block block = world.getBlockAt(0, y, 0);
        block.setType(type);
        return block;
    }

    // As the game does: set the block, fire the event, undo if cancelled.
    private Block place(int y, Material type) throws Exception {
        Block block = set(y, type);
        if (fire(new BlockPlaceEvent(block)).isCancelled()) {
            block.setType(AIR);
        }
        return block;
    }

    private Entity fall(EntityType type, float distance, EntityDamageEvent.DamageCause cause) throws Exception {
        Entity entity = world.spawnEntity(above.getLocation(), type);
        entity.setFallDistance(distance);
        fire(new EntityDamageEvent(entity, cause));
        return entity;
    }

    @Test
    public void enablingWritesTheConfigOnceAndEachSwitchTurnsItsPartOff() throws Exception {
        Path config = plugins.getRoot().toPath().resolve("GravitySystem/config.yml");
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(config));
        byte[] off = "player-fall-hole: false\nexplosion-gravity: false\nblock-gravity: false\n".getBytes();
        Files.write(config, off);
        server = new Server();
        load();
        assertArrayEquals(off, Files.readAllBytes(config));

        set(2, STONE);
        fire(new BlockBreakEvent(below));
        fire(new EntityExplodeEvent(Arrays.asList(above)));
        Entity player = fall(PLAYER, 25, FALL);
        assertEquals(STONE, place(9, STONE).getType());
        assertEquals(STONE, above.getType());
        assertEquals(Arrays.asList(player), world.getEntities());
        assertTrue(world.getExplosions().isEmpty());
    }
}
