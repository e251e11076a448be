/*
 * Drives the TimedBlocks plugin end to end through console lines and compares the text they print.
 * Each test gets a fresh server in its own temporary folder, with alice joined without permission
 * nodes and admin with timedblocks.admin. run clears the shared output buffer before each batch,
 * so a call returns only what that batch printed. configure edits config.yml on disk and then has
 * admin run the reload command, whose output it returns.
 */
package it.brimevio.timedblocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.craftbukkit.Main;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server with the plugin, as the console does, and acts through console lines.
 * The countdown loop runs on tick 1, 21, 41, ..., so a block placed after "tick 1" loses a second
 * every 20 ticks.
 */
public class TimedBlocksTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;
    private Main console;

    @Before
    public void start() throws Exception {
        start(true);
    }

    private void start(boolean worldGuard) throws Exception {
        server = new Server(folder.getRoot(), worldGuard, new PrintStream(output, true, "UTF-8"));
        console = new Main(server);
        run("join alice", "join admin timedblocks.admin", "tick 1");
    }

    private String run(String... lines) {
        output.reset();
        for (String line : lines) console.execute(line);
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    private String configure(String key, String value) throws Exception {
        Path config = folder.getRoot().toPath().resolve("plugins/TimedBlocks/config.yml");
        String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        // The key is a regular expression and .* stops at the line end, so each line holding the
        // key keeps its indentation and gets the new value; e.g. obsidian-cooldown with 3 turns
        // obsidian-cooldown: <old> into obsidian-cooldown: 3.
        Files.write(config, text.replaceAll(key + ": .*", key + ": " + value).getBytes(StandardCharsets.UTF_8));
        return run("cmd admin timedblocks reload");
    }

    @Test
    public void startWritesTheConfigAndStopClearsTimedBlocks() {
        assertTrue(new File(folder.getRoot(), "plugins/TimedBlocks/config.yml").isFile());
        run("place alice OBSIDIAN 0 64 0", "place alice WEB 5 64 5");
        server.stop();
        // The three AIR lines are the whole output: obsidian, web and the web's filled neighbour
        // are gone, and entities prints nothing.
        assertEquals("AIR\nAIR\nAIR\n", run("block 0 64 0", "block 5 64 5", "block 6 64 5", "entities"));
    }

    @Test
    public void obsidianCountsDownOnItsHologramThenVanishes() throws Exception {
        assertEquals("ArmorStand 0.0 64.0 0.0 §c10 seconds\n", run("place alice OBSIDIAN 0 64 0", "entities"));
        assertEquals("ArmorStand 0.0 64.0 0.0 §c9 seconds\n", run("tick 20", "entities"));
        // Countdown runs have fallen on ticks 21, 41, ..., 181, nine in all, leaving one second;
        // the tenth, on tick 201, removes the block.
        assertEquals("OBSIDIAN\n", run("tick 179", "block 0 64 0"));
        assertEquals("AIR\n", run("tick 1", "block 0 64 0", "entities"));

        configure("obsidian-cooldown", "0");
        // With a zero cooldown the first countdown run within these 20 ticks removes the block,
        // and no hologram is left.
        assertEquals("AIR\n", run("place alice OBSIDIAN 0 64 0", "tick 20", "block 0 64 0", "entities"));
        configure("obsidian-enabled", "false");
        assertEquals("OBSIDIAN\n", run("place alice OBSIDIAN 0 64 0", "entities", "tick 400", "block 0 64 0"));
    }

    @Test
    public void bedrockUsesItsOwnSettings() throws Exception {
        assertEquals("ArmorStand 0.0 64.0 0.0 §c20 seconds\n", run("place alice BEDROCK 0 64 0", "entities"));
        // Twenty seconds take twenty runs, on ticks 21 to 401, so 399 ticks after tick 1 still
        // leave the block.
        assertEquals("BEDROCK\n", run("tick 399", "block 0 64 0"));
        assertEquals("AIR\n", run("tick 1", "block 0 64 0", "entities"));
        configure("bedrock-enabled", "false");
        assertEquals("BEDROCK\n", run("place alice BEDROCK 0 64 0", "entities", "tick 800", "block 0 64 0"));
    }

    @Test
    public void cobwebFillsTheAirBesideItUnlessPlacedAgainstWater() {
        run("set 1 64 0 STONE", "place alice WEB 0 64 0");
        String cells = "block 0 64 0,block -1 64 0,block 1 64 0,block 0 64 1,block 0 64 -1";
        // The three air cells beside the web on x and z become web; the stone at x 1 stays.
        assertEquals("WEB\nWEB\nSTONE\nWEB\nWEB\n", run(cells.split(",")));
        // Within 100 ticks, with runs on 21 to 101, the web and its copies are gone while the
        // stone stays.
        assertEquals("AIR\nAIR\nSTONE\nAIR\nAIR\n", run(("tick 100," + cells).split(",")));
        assertEquals("", run("entities"));

        // Water below the web is taken as the block it was placed against, so the placement is
        // cancelled, nothing spreads and the cell stays air.
        assertEquals("cancelled\nAIR\nAIR\n", run("set 0 63 0 WATER", "place alice WEB 0 64 0", "block 0 64 0", "block -1 64 0", "entities"));
    }

    @Test
    public void titleShowsTheSecondsToWhoeverLooksAtTheBlock() throws Exception {
        run("place alice OBSIDIAN 9 64 9");
        configure("hologram-above-block", "false");
        assertEquals("[alice] title: §c9 seconds\n", run("place alice OBSIDIAN 0 64 0", "look alice 0 64 0", "look admin 0 0 0", "tick 20"));
        // After 200 more ticks both obsidian blocks are gone and no entity remains.
        assertEquals("AIR\nAIR\n", run("look alice 0 0 0", "tick 180", "block 0 64 0", "block 9 64 9", "entities"));

        configure("hologram-title", "false");
        // With both hologram and title off the block is not timed: no title prints and it survives
        // 400 ticks.
        assertEquals("OBSIDIAN\n", run("place alice OBSIDIAN 0 64 0", "look alice 0 64 0", "tick 400", "block 0 64 0"));
    }

    @Test
    public void onlyAdminsBreakTimedBlocks() {
        assertEquals("cancelled\nOBSIDIAN\n", run("place alice OBSIDIAN 0 64 0", "break alice 0 64 0", "block 0 64 0"));
        assertEquals("STONE\n", run("break admin 0 64 0", "set 0 64 0 STONE", "tick 400", "block 0 64 0"));

        // Breaking one filled cell removes the whole web at once, centre and copies, before any
        // tick.
        assertEquals("AIR\nAIR\n", run("place alice WEB 5 64 5", "break admin 6 64 5", "block 5 64 5", "block 4 64 5", "entities"));
        // The web's second timer holds only its centre, so a second admin break leaves nothing timed.
        assertEquals("STONE\n", run("set 5 64 5 WEB", "break admin 5 64 5", "set 5 64 5 STONE", "tick 100", "block 5 64 5"));
    }

    @Test
    public void placementsInTheNoBuildRegionAreNotTimed() throws Exception {
        // Spawn spans x and z from 0 to 9 and y from 0 to 99, so 5 64 5 lies inside and 20 64 20
        // outside.
        run("region Spawn 0 0 0 9 99 9", "place alice OBSIDIAN 5 64 5", "place alice OBSIDIAN 20 64 20");
        assertEquals("ArmorStand 20.0 64.0 20.0 §c10 seconds\n", run("entities"));
        // Only the block outside the region is removed; the one inside was never timed.
        assertEquals("OBSIDIAN\nAIR\n", run("tick 200", "block 5 64 5", "block 20 64 20"));
        server.getPluginManager().registerEvents(new Protection(), server.getPluginManager().getPlugin("WorldGuard"));
        assertEquals("cancelled\nAIR\n", run("place alice OBSIDIAN 30 64 30", "block 30 64 30", "entities"));

        // A new server in the same folder without WorldGuard, so no region applies and the same
        // cell is now timed.
        start(false);
        assertEquals("ArmorStand 5.0 64.0 5.0 §c10 seconds\n", run("set 5 64 5 AIR", "place alice OBSIDIAN 5 64 5", "entities"));
    }

    @Test
    public void commandShowsHelpAndVersionAndReloads() throws Exception {
        String help = run("cmd alice timedblocks");
        assertTrue(help.contains("[alice] §c/timedblocks reload"));
        // An unknown argument and the timerblocks alias print the same help.
        assertEquals(help, run("cmd alice timerblocks a b"));
        assertEquals("[alice] §4§lTimedBlocks §f1.6\n[alice] §fPlugin made by §cSampleAuthor\n", run("cmd alice blockstimer version"));
        assertEquals("", run("cmd console timedblocks"));

        assertEquals("[alice] §cYou do not have permission to do that.\n", run("cmd alice timedblocks reload"));
        assertEquals("[admin] §aConfiguration reloaded successfully!\n", configure("obsidian-cooldown", "3"));
        assertEquals("ArmorStand 0.0 64.0 0.0 §c3 seconds\n", run("place alice OBSIDIAN 0 64 0", "entities"));
    }

    /**
     * Another plugin that cancels every placement, as a protection plugin does in its areas.
     */
    public static class Protection implements Listener {

        @EventHandler
        public void onBlockPlace(BlockPlaceEvent event) {
            event.setCancelled(true);
        }
    }
}
