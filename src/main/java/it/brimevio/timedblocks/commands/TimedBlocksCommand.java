/*
 * Handles the timedblocks command and its two aliases, for players only. With anything other than
 * exactly one argument it prints a help card; otherwise it runs the reload or version subcommand.
 */
package it.brimevio.timedblocks.commands;

import it.brimevio.timedblocks.TimedBlocks;
import it.brimevio.timedblocks.config.ConfigFields;

import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TimedBlocksCommand extends Command {

    private final TimedBlocks plugin;

    public TimedBlocksCommand(TimedBlocks plugin) {
        super("timedblocks");
        this.setAliases(Arrays.asList("timerblocks", "blockstimer"));
        this.plugin = plugin;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // Console and other non-player senders get no output.
        if (!(sender instanceof Player)) return true;
        if (args.length != 1) {
            sender.sendMessage("");
            sender.sendMessage("§4§lTimedBlocks §f1.6");
            sender.sendMessage("§fPlugin made by §cSampleAuthor");
            sender.sendMessage("");
            sender.sendMessage("§c/timedblocks reload §7- §fReloads the plugin’s configuration.");
            sender.sendMessage("");
            return true;
        } else {
            // Lowercased, so subcommand matching ignores case; an unrecognised word sends nothing.
            switch (args[0].toLowerCase()) {
                case "reload":
                case "rel":
                    // Only reload is gated by the configured admin permission; version is open to
                    // every player.
                    if (!sender.hasPermission(ConfigFields.ADMIN_PERMISSION.getString())) {
                        sender.sendMessage(ConfigFields.NO_PERMISSIONS.getString());
                        return true;
                    }
                    plugin.getFileManager().reloadConfig();
                    sender.sendMessage("§aConfiguration reloaded successfully!");
                    break;
                case "version":
                case "ver":
                    sender.sendMessage("§4§lTimedBlocks §f1.6");
                    sender.sendMessage("§fPlugin made by §cSampleAuthor");
                    break;
            }
        }
        // Reached after reload, version or an unknown subcommand, all of which return false, while
        // the help and denied paths above return true.
        return false;
    }
}
