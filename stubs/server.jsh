// Starts the Bukkit stand-in with GravitySystem.
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
Server server = new Server();
server.load(new File("plugins"));
World world = new World();
