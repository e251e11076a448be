// Stand-in for the Minecraft server: a holder of @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
