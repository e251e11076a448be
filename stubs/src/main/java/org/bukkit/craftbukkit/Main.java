// Stand-in for the Minecraft server: a console that starts the server in ./server, with the plugin
// that plugin.yml names, and reads one line at a time. Run with --without-worldguard to leave
// WorldGuard out.
package org.bukkit.craftbukkit;

import com.sk89q.worldguard.bukkit.WGBukkit;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class Main {

    private final Server server;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            server.getOut().println("[console] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public Main(Server server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("server"), !Arrays.asList(args).contains("--without-worldguard"), System.out);
        Main console = new Main(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && console.execute(line)) ;
        server.stop();
    }

    /**
     * Runs one console line. False for "stop".
     */
    public boolean execute(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "":
                    break;
                case "join":
                    // Permission nodes come from the join line itself; a real server gets them
                    // from ops and permission plugins.
                    server.getPlayers().put(words[1], new CraftPlayer(words[1], Arrays.asList(words).subList(2, words.length)));
                    break;
                case "set":
                    block(words, 1).setType(Material.valueOf(words[4]));
                    break;
                case "place":
                    player(words[1]); // only an online player places
                    Block placed = block(words, 3);
                    Material before = placed.getType();
                    placed.setType(Material.valueOf(words[2]));
                    // The block below serves as the one placed against, where a real server passes
                    // the block that was clicked.
                    if (cancelled(new BlockPlaceEvent(placed, placed.getLocation().add(0, -1, 0).getBlock()))) placed.setType(before);
                    break;
                case "break":
                    Block broken = block(words, 2);
                    // The block just turns to air, with no drops, unlike on a real server.
                    if (!cancelled(new BlockBreakEvent(broken, player(words[1])))) broken.setType(Material.AIR);
                    break;
                case "look":
                    player(words[1]).setTargetBlock(block(words, 2));
                    break;
                case "tick":
                    // A tick only runs scheduled tasks; a real server also ticks its worlds,
                    // entities and players.
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) server.getScheduler().tick();
                    break;
                case "cmd":
                    CommandSender sender = words[1].equals("console") ? console : player(words[1]);
                    if (!server.getCommandMap().dispatch(sender, line.trim().split("\\s+", 3)[2])) server.getOut().println("unknown command");
                    break;
                case "block":
                    server.getOut().println(block(words, 1).getType());
                    break;
                case "entities":
                    server.getWorld().getEntities().forEach(entity ->
                            server.getOut().println(entity.getClass().getSimpleName() + " " + entity.getLocation() + " " + entity.getCustomName()));
                    break;
                case "region":
                    WGBukkit.getRegionManager(server.getWorld()).addRegion(new ProtectedRegion(words[1], numbers(words, 2), numbers(words, 5)));
                    break;
                case "stop":
                    return false;
                default:
                    server.getOut().println("unknown line: " + line);
            }
        } catch (RuntimeException e) {
            server.getOut().println("error: " + e);
        }
        return true;
    }

    private boolean cancelled(Event event) {
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) server.getOut().println("cancelled");
        return event.isCancelled();
    }

    private CraftPlayer player(String name) {
        return Objects.requireNonNull(server.getPlayers().get(name), "no player " + name);
    }

    private int[] numbers(String[] words, int from) {
        return Arrays.stream(words, from, from + 3).mapToInt(Integer::parseInt).toArray();
    }

    private Block block(String[] words, int from) {
        int[] xyz = numbers(words, from);
        return server.getWorld().getBlockAt(xyz[0], xyz[1], xyz[2]);
    }
}
