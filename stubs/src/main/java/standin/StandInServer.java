// Stand-in for a Bukkit server, which no registry here serves: it loads the plug-in as a server does and reads console lines for players.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer
{
	private final Server server;
	private final JavaPlugin plugin;
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final CommandSender console = new CommandSender("console")
	{
		// Every permission passes for the console here; Bukkit's console is op, so a permission
		// declared with default false is still denied.
		public boolean hasPermission(String permission)
		{
			return true;
		}
	};

	// Reads plugin.yml through the loader, loads its main class and enables it, with its data folder under the given folder.
	@SuppressWarnings("unchecked")
	public StandInServer(File folder, ClassLoader loader, PrintStream out) throws Exception
	{
		server = new Server(out);
		Logger log = Logger.getLogger("Minecraft");
		log.setUseParentHandlers(false);
		for (Handler old : log.getHandlers())
			log.removeHandler(old);
		log.addHandler(new Handler()
		{
			public void publish(LogRecord record)
			{
				out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush()
			{
			}

			public void close()
			{
			}
		});
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Map<String, Map<String, Object>> entries = (Map<String, Map<String, Object>>) yml.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : entries.entrySet())
		{
			Command cmd = new Command(String.valueOf(entry.getValue().get("usage")));
			commands.put(entry.getKey(), cmd);
			for (Object alias : (List<Object>) entry.getValue().getOrDefault("aliases", List.of()))
				commands.put(alias.toString(), cmd);
		}
		String name = (String) yml.get("name");
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new PluginDescriptionFile(name, String.valueOf(yml.get("version"))), new File(folder, "plugins/" + name));
		plugin.onEnable();
	}

	public void line(String line) throws Exception
	{
		String[] words = line.trim().split("\\s+");
		String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
		switch (words[0])
		{
			case "join":
				Player player = new Player(words[1], rest);
				server.players.add(player);
				PlayerJoinEvent join = new PlayerJoinEvent(player, ChatColor.YELLOW + words[1] + " joined the game");
				call(join);
				// A null message would throw here; a Bukkit server skips null as well as empty.
				if (!join.getJoinMessage().isEmpty())
					server.broadcastMessage(join.getJoinMessage());
				break;
			case "quit":
				PlayerQuitEvent quit = new PlayerQuitEvent(player(words[1]), ChatColor.YELLOW + words[1] + " left the game");
				call(quit);
				server.players.remove(quit.getPlayer());
				if (!quit.getQuitMessage().isEmpty())
					server.broadcastMessage(quit.getQuitMessage());
				break;
			case "pickup":
				call(new PlayerPickupItemEvent(player(words[1])));
				break;
			case "chest":
				Inventory chest = new Inventory(InventoryType.CHEST, 27);
				ItemStack[] items = new ItemStack[rest.length];
				for (int i = 0; i < rest.length; i++)
					items[i] = new ItemStack(Material.valueOf(rest[i].toUpperCase()));
				chest.setContents(items);
				PlayerInteractEvent interact = new PlayerInteractEvent(player(words[1]), Action.RIGHT_CLICK_BLOCK, new Block(Material.CHEST, new Chest(chest)));
				call(interact);
				if (!interact.isCancelled())
					interact.getPlayer().openInventory(chest);
				break;
			case "click":
				call(new InventoryClickEvent(player(words[1]), player(words[1]).getOpenInventory()));
				break;
			case "tab":
				List<String> seen = new ArrayList<String>();
				for (Player other : server.players)
					if (player(words[1]).canSee(other))
						seen.add(other.getName());
				server.out.println(words[1] + " sees " + seen);
				break;
			default:
				CommandSender sender = words[0].equals("console") ? console : player(words[0]);
				String label = words[1].substring(1);
				Command cmd = commands.get(label.toLowerCase());
				if (cmd == null)
					sender.sendMessage("Unknown command.");
				else
				{
					try
					{
						// A permission that plugin.yml names for the command is not checked here;
						// Bukkit checks it before calling onCommand.
						if (!plugin.onCommand(sender, cmd, label, rest))
							sender.sendMessage(cmd.usage.replace("<command>", label));
					}
					catch (RuntimeException e)
					{
						sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
						server.out.println("[SEVERE] " + e);
					}
				}
		}
	}

	public void stop()
	{
		// Listeners stay registered after this; Bukkit unregisters a disabled plug-in's listeners.
		plugin.onDisable();
	}

	private void call(Event event) throws Exception
	{
		server.getPluginManager().callEvent(event);
	}

	private Player player(String name)
	{
		for (Player player : server.players)
			if (player.getName().equals(name))
				return player;
		throw new IllegalArgumentException(name + " is not online");
	}

	// Usage: java -jar stubs/target/bukkit-standin.jar target/DeepVanish-<version>.jar, then console lines on standard input.
	public static void main(String[] args) throws Exception
	{
		ClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandInServer.class.getClassLoader());
		StandInServer server = new StandInServer(new File("."), loader, System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
		{
			try
			{
				if (!line.isBlank())
					server.line(line);
			}
			catch (Exception e)
			{
				System.out.println("error: " + (e.getCause() != null ? e.getCause() : e));
			}
		}
		server.stop();
	}
}
