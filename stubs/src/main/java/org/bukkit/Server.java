// Stand-in of a Bukkit server with Vault and PlaceholderAPI: hosts one plug-in, ticks its
// scheduler 20 times a second and runs console lines (see the README) between two ticks.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class Server implements BukkitScheduler {

    private static final ConsoleCommandSender CONSOLE = new ConsoleCommandSender();

    /** Every line printed, for tests to read. */
    public final List<String> out = new ArrayList<>();
    private final Permission permissions = new Permission();
    private final Map<String, Player> players = new LinkedHashMap<>();
    // Players keep their state when they leave and come back, as a real server saves it.
    private final Map<String, Player> known = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private PluginDescriptionFile description;
    private JavaPlugin plugin;
    private long ticks;
    private int spots;

    public Server() {
        Bukkit.server = this;
        servicesManager.register(Permission.class, permissions);
        servicesManager.register(Chat.class, new Chat());
        new PlaceholderExpansion() {
            public String getIdentifier() { return "player"; }
            public String getAuthor() { return "stand-in"; }
            public String getVersion() { return "1.0"; }
            public String onPlaceholderRequest(Player player, String params) { return params.equals("name") ? player.getName() : null; }
        }.register();
        Logger root = Logger.getLogger("");
        for (Handler handler : root.getHandlers()) root.removeHandler(handler);
        root.addHandler(new Handler() {
            public void publish(LogRecord record) { print("[" + record.getLevel() + "] " + record.getMessage()); }
            public void flush() {}
            public void close() {}
        });
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        server.load(loader, new File("plugins"));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception ignored) {
                // The end of the input stops the server like "stop".
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (server.plugin.isEnabled()) {
            for (String line; server.plugin.isEnabled() && (line = lines.poll()) != null; ) {
                try {
                    server.run(line);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            server.tick();
            Thread.sleep(50);
        }
        System.exit(0);
    }

    /** Loads and enables the plug-in whose plugin.yml the loader holds, in pluginsFolder/NAME. */
    public void load(ClassLoader loader, File pluginsFolder) throws Exception {
        description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        description.getCommands().forEach((name, command) -> commands.put(name, new PluginCommand(String.valueOf(command.get("usage")))));
        // This machine has no network: bStats stays off unless its config already says otherwise.
        File metrics = new File(pluginsFolder, "bStats/config.yml");
        if (!metrics.exists()) {
            metrics.getParentFile().mkdirs();
            Files.writeString(metrics.toPath(), "enabled: false\n");
        }
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        plugin.setEnabled(true);
    }

    /** Runs one console line. */
    public void run(String line) {
        String[] words = line.trim().split(" ", 3);
        Player player = words.length > 1 ? players.get(words[1]) : null;
        switch (words[0]) {
            case "join" -> {
                player = known.computeIfAbsent(words[1], name -> new Player(name, new Location(100 * ++spots, 64, 0)));
                players.put(words[1], player);
                PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + words[1] + " joined the game");
                pluginManager.callEvent(event);
                if (event.getJoinMessage() != null) broadcastMessage(event.getJoinMessage());
            }
            case "quit" -> {
                PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + words[1] + " left the game");
                pluginManager.callEvent(event);
                players.remove(words[1]);
                if (event.getQuitMessage() != null) broadcastMessage(event.getQuitMessage());
            }
            case "group" -> permissions.groups.put(words[1], words[2]);
            case "perm" -> player.permissions.add(words[2]);
            case "op" -> player.op = true;
            case "gamemode" -> player.gameMode = GameMode.valueOf(words[2].toUpperCase());
            case "effect" -> {
                if (!player.effects.remove(PotionEffectType.INVISIBILITY)) player.effects.add(PotionEffectType.INVISIBILITY);
            }
            case "as" -> dispatch(player, words[2]);
            case "click" -> {
                String[] click = words[2].split(" ");
                ClickType type = ClickType.valueOf(click[1].toUpperCase().replace("DOUBLE", "DOUBLE_CLICK"));
                InventoryClickEvent event = new InventoryClickEvent(player.view, Integer.parseInt(click[0]), type);
                pluginManager.callEvent(event);
                if (!event.isCancelled()) player.sendMessage("takes the item in slot " + click[0]);
            }
            case "stop" -> plugin.setEnabled(false);
            default -> dispatch(CONSOLE, line);
        }
    }

    /** Runs a command line, without its slash, for the sender. */
    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void tick() {
        ticks++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next > ticks) continue;
            task.runnable.run();
            if (task.period > 0) task.next += task.period; else tasks.remove(task);
        }
    }

    public void print(String line) {
        out.add(line);
        System.out.println(line);
    }

    public String permissionDefault(String permission) {
        return String.valueOf(description.getPermissions().getOrDefault(permission, Map.of()).get("default"));
    }

    public Player getPlayer(String name) { return players.get(name); }

    /**
     * Returns a copy here, whereas Bukkit returns a read-only view of the live player collection.
     */
    public Collection<? extends Player> getOnlinePlayers() { return List.copyOf(players.values()); }

    /**
     * Every online player gets the message here, with no check of the bukkit.broadcast.user
     * permission that Bukkit uses to pick recipients.
     */
    public int broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
        CONSOLE.sendMessage(message);
        return players.size();
    }

    public ConsoleCommandSender getConsoleSender() { return CONSOLE; }

    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    public PluginManager getPluginManager() { return pluginManager; }

    public ServicesManager getServicesManager() { return servicesManager; }

    public BukkitTask runTask(Plugin plugin, Runnable task) { return runTaskTimer(plugin, task, 0, 0); }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return runTaskTimer(plugin, task, delay, 0); }

    /**
     * The plugin argument is ignored here, while Bukkit's scheduler throws for a null or disabled
     * plugin.
     */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        Task scheduled = new Task(task, ticks + Math.max(delay, 1), period);
        tasks.add(scheduled);
        return scheduled;
    }

    private static final class Task implements BukkitTask {

        private final Runnable runnable;
        private final long period;
        private long next;

        private Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }
}
