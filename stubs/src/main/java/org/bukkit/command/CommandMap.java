// Stand-in for the Minecraft server: the commands known by label, alias and prefix:label.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandMap {

    private final Map<String, Command> commands = new HashMap<>();

    public boolean register(String label, String fallbackPrefix, Command command) {
        List<String> labels = new ArrayList<>(command.getAliases());
        labels.add(label);
        for (String name : labels) {
            commands.put(name.toLowerCase(), command);
            commands.put(fallbackPrefix + ":" + name.toLowerCase(), command);
        }
        return true;
    }

    /**
     * Runs a command line such as "timedblocks reload". False if no command has its label.
     */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) return false;
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }
}
