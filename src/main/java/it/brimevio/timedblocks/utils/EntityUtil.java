package it.brimevio.timedblocks.utils;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;

public class EntityUtil {

    /**
     * Spawns a hologram at location: an invisible armor stand without gravity that shows text as
     * its name.
     */
    public static ArmorStand spawnArmorStand(Location location, String text) {
        ArmorStand armorStand = location.getWorld().spawn(location, ArmorStand.class);
        armorStand.setVisible(false);
        armorStand.setGravity(false);
        armorStand.setCustomName(text);
        armorStand.setCustomNameVisible(true);
        return armorStand;
    }
}
