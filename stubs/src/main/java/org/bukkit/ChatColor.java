// Stands in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	RED, GREEN;

	@Override
	public String toString() {
		return "\u00a7" + "ca".charAt(ordinal());
	}
}
