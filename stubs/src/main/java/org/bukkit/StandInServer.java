// Stands in for a Bukkit server: runs plugin.yml's plug-in on the commands typed.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
	private final Map<String, Player> players = new HashMap<>();

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		for (String name : args)
			server.players.put(name.toLowerCase(), new OnlinePlayer(name));
		Bukkit.setServer(server);
		Map<String, Object> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.onEnable();
		CommandSender console = message -> System.out.println("[to console] " + message);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.trim().split("\\s+");
			CommandSender sender = words[0].equals("console") ? console : server.getPlayer(words[0]);
			Map<String, String> command = words.length > 1 ? commands.get(words[1]) : null;
			if (sender == null || command == null)
				System.out.println("Unknown sender or command: " + line);
			else if (!plugin.onCommand(sender, new Command(words[1]) {}, words[1], Arrays.copyOfRange(words, 2, words.length)))
				sender.sendMessage(command.get("usage").replace("<command>", words[1]));
		}
		plugin.onDisable();
	}

	public Logger getLogger() {
		return Logger.getGlobal();
	}

	/**
	 * Matches only whole names, ignoring case, whereas Bukkit's server also falls back to a name
	 * prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static class OnlinePlayer implements Player {
		private final String name;
		public double health = 20;
		public int food = 20;

		OnlinePlayer(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public double getMaxHealth() {
			return 20;
		}

		/**
		 * Stores any value, unlike Bukkit, which throws IllegalArgumentException for health
		 * outside 0 to the maximum.
		 */
		public void setHealth(double health) {
			this.health = health;
		}

		public void setFoodLevel(int food) {
			this.food = food;
		}

		public void sendMessage(String message) {
			System.out.println("[to " + name + "] " + message);
		}
	}
}
