/*
 * Converts '&' colour codes in a message to Bukkit chat colours.
 */
package it.brimevio.timedblocks.utils;

import org.bukkit.ChatColor;

public class StringUtil {

    public static String translate(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
