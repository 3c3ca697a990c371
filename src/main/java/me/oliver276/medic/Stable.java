/*
 * A Bukkit plugin that handles two player commands, sethealth and setfood, each taking an amount
 * and an optional player name. onCommand turns away senders that are not players, parses arg[0],
 * and applies it to the sender or, when a second argument is given, to the named online player,
 * telling both. Enabling and disabling only log a line.
 */
package me.oliver276.medic;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Stable extends JavaPlugin {
	
	@Override
	public void onEnable() {
		Bukkit.getServer().getLogger().info("Medic enabled!");
	}
	
	@Override
	public void onDisable() {
		Bukkit.getServer().getLogger().info("Medic disabled!");
	}

	/**
	 * Returns true whenever one of the two commands is handled, including every error path, so
	 * Bukkit shows no usage text for them.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] arg) {
		 // This check runs before the command name is looked at, so the console gets this message
		 // for any command sent here.
		 if (!(sender instanceof Player))
         {
             sender.sendMessage(ChatColor.RED + "The console cannot use SetAmounts");
             return true;
         }
         Player player = (Player)sender;
         
         double amount;
         if ((cmd.getName().equalsIgnoreCase("sethealth")) && (arg.length > 0))
         {
       	  // With one argument the sender is the target; with two or more, arg[1] names the target
       	  // and any further arguments are ignored.
       	  if (arg.length == 1)
       	  {
       		  try
               {	  
       			amount = Double.parseDouble(arg[0]);
       			
               }
               catch (NumberFormatException e)
               {
                  sender.sendMessage("Error: invalid numeric amount: " + arg[0]);
                  return true;
               }
               
       		  // Accepts 0 up to max health, both ends included. NaN is tested on its own because
       		  // every comparison with NaN is false, so "NaN" would pass both bounds. With a max of
       		  // 20, "25" is rejected and "20" is applied.
       		  if (Double.isNaN(amount) || amount < 0 || amount > player.getMaxHealth())
       		  {
       			  sender.sendMessage("Error: invalid numeric amount: " + arg[0]);
       			  return true;
       		  }
               
       		  player.setHealth(amount);
       		  player.sendMessage(ChatColor.GREEN + "You have set your health to " + amount + " .");
               
       	  }
    	  
    	  else
    	  {
    		  // The player lookup comes before parsing, so a name that is not found is reported
    		  // even when the amount is also invalid.
    		  Player target = Bukkit.getServer().getPlayer(arg[1]);
    		  
    		  if (target == null)
              {
                  player.sendMessage(ChatColor.RED + "Could not find player " + arg[1] + ". Maybe they're offline.");
                  return true;
              }
    		  
    		  try
              {	  
      			amount = Double.parseDouble(arg[0]);
      			// The bound is the target's max health, not the sender's.
      			if (Double.isNaN(amount) || amount < 0 || amount > target.getMaxHealth())
      			{
      				sender.sendMessage("Error: invalid numeric amount: " + arg[0]);
      				return true;
      			}
      			target.setHealth(amount);
    		    target.sendMessage(ChatColor.GREEN + "You have had your health set to " + amount + ".");
    		    player.sendMessage(ChatColor.GREEN + target.getName() + " has had their health set to " + amount + ".");
              }
              catch (NumberFormatException e)
              {
                 sender.sendMessage("Error: invalid numeric amount: " + arg[0]);
              }
    	  }
         
         return true;
         }
         
         else if ((cmd.getName().equalsIgnoreCase("setfood")) && (arg.length > 0))
         {
       	  if (arg.length == 1)
       	  {
       		  try
               {	  
       			// No range check here: any int goes to setFoodLevel, while "5.5" fails to parse
       			// and gets the error message.
       			int foodLevel = Integer.parseInt(arg[0]);
       			player.setFoodLevel(foodLevel);
      		    player.sendMessage(ChatColor.GREEN + "You have set your food level to " + foodLevel + " .");
                
               }
               catch (NumberFormatException e)
               {
                  sender.sendMessage("Error: invalid numeric amount: " + arg[0]);
               }
               
       
       	  }
    	  
    	  else
    	  {
    		  Player target = Bukkit.getServer().getPlayer(arg[1]);
    		  
    		  if (target == null)
              {
                  player.sendMessage(ChatColor.RED + "Could not find player " + arg[1] + ". Maybe they're offline.");
                  return true;
              }
    		  
    		  try
              {	  
      			int foodLevel = Integer.parseInt(arg[0]);
      			
      			target.setFoodLevel(foodLevel);
    		    target.sendMessage(ChatColor.GREEN + "You have had your food level set to " + foodLevel + ".");
    		    player.sendMessage(ChatColor.GREEN + target.getName() + " has had their food level set to " + foodLevel + ".");
              }
              catch (NumberFormatException e)
              {
                 sender.sendMessage("Error: invalid numeric amount: " + arg[0]);
              }
    	  }
    	  
         return true;
         }

		 // Reached when the name matches neither command or no arguments were given; false lets
		 // Bukkit show the usage text.
		 return false;
	}
}
