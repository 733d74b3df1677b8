// Stand-in for the Bukkit server API (not the real one): written from the calls of the Varo plugin.
package org.bukkit;

/** One flat world: the highest block is at the same height everywhere. */
public class World {

    private final WorldBorder border = new WorldBorder();

    /**
     * Fixed 64; Bukkit reads the terrain.
     */
    public int getHighestBlockYAt(int x, int z) {
        return 64;
    }

    public WorldBorder getWorldBorder() {
        return border;
    }

    public static class WorldBorder {

        private double x, z, size = 60000000;

        public void setCenter(double x, double z) {
            this.x = x;
            this.z = z;
        }

        public void setSize(double size) {
            this.size = size;
            Bukkit.log("[border] center " + x + "," + z + " size " + size);
        }

        public double getSize() {
            return size;
        }
    }
}
