// Stand-in for the Bukkit server API (not the real one): written from the calls of the Varo plugin.
package org.bukkit;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class BanList {

    public enum Type { NAME }

    private final Set<String> banned = new HashSet<>();

    /**
     * Expiry is ignored here, unlike Bukkit.
     */
    public void addBan(String target, String reason, Date expires, String source) {
        banned.add(target);
        Bukkit.log("[ban] " + target + ": " + reason);
    }

    public boolean isBanned(String target) {
        return banned.contains(target);
    }
}
