// Stand-in for WorldGuard: static access to the loaded WorldGuard plugin.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;

import org.bukkit.Bukkit;
import org.bukkit.World;

public final class WGBukkit {

    public static RegionManager getRegionManager(World world) {
        return ((WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard")).getRegionManager(world);
    }
}
