/*
 * Each test starts the plugin afresh in the org.bukkit Server class, after wiping the plugins
 * folder so the plugin writes its default config and message files again. Tests feed console lines
 * such as join, group, perm, as and click through run, which also advances ticks and returns the
 * printed text without colour codes; edit changes a data-folder file and then reloads. After each
 * test every online player quits.
 */
package ru.renbenor.lightstafflist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import com.sun.net.httpserver.HttpServer;
import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.renbenor.lightstafflist.Data.staffs;

/** Drives the plug-in in the stand-in server, loaded from plugin.yml as a server would. */
class LightStaffListTest {

    static final Path PLUGINS = Path.of("target/test-server/plugins");
    Server server;

    @BeforeEach
    void start() throws Exception {
        // Reverse order deletes each entry before its directory, since File.delete leaves a
        // directory that is not empty.
        if (Files.exists(PLUGINS)) try (Stream<Path> files = Files.walk(PLUGINS)) {
            files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
        }
        server = new Server();
        // load also enables the plugin, so its start-up output is already in server.out when a
        // test begins.
        server.load(getClass().getClassLoader(), PLUGINS.toFile());
    }

    @AfterEach
    void leave() { server.getOnlinePlayers().forEach(player -> server.run("quit " + player.getName())); }

    /** Runs the console lines, then the ticks; gives what was printed, without colour codes. */
    String run(int ticks, String... lines) {
        server.out.clear();
        for (String line : lines) server.run(line);
        for (int i = 0; i < ticks; i++) server.tick();
        // Each § and the character after it go, so "§eBob" gives "Bob".
        return String.join("\n", server.out).replaceAll("§.", "");
    }

    String edit(String file, String from, String to) throws IOException {
        Path path = PLUGINS.resolve("LightStaffList/" + file);
        // If from is absent, the file is unchanged and the reload still runs.
        Files.writeString(path, Files.readString(path).replace(from, to));
        return run(0, "lightstafflist reload");
    }

    String listed() { return staffs.getStaffs().stream().map(Player::getName).toList().toString(); }

    @Test
    void startsAndStops() throws IOException {
        // Nothing has cleared server.out yet, so it holds the output of loading the plugin.
        String banner = String.join("\n", server.out);
        assertTrue(banner.contains("LightStaffList enabled") && banner.contains("Version 1.0") && banner.contains("Author: jdoe"), banner);
        for (String file : new String[] {"config.yml", "messages_EN.yml", "messages_RU.yml"}) {
            assertTrue(Files.exists(PLUGINS.resolve("LightStaffList/" + file)), file);
        }
        // The Server wrote only enabled: false here, so serverUuid shows the file was rewritten
        // afterwards.
        assertTrue(Files.readString(PLUGINS.resolve("bStats/config.yml")).contains("serverUuid"));
        assertTrue(run(0, "staff").contains("No staff online."));
        assertTrue(run(0, "lightstafflist").contains("LIGHTSTAFFLIST HELP"));
        assertTrue(run(0, "stop").contains("LightStaffList disabled"));
    }

    @Test
    void staffListsStaffInChat() {
        // With no staff, the list has no closing === line.
        assertEquals("=== Staff online: 0 ===\nNo staff online.\nTotal: 0", run(0, "staff"));
        // Alice's admin group makes her staff; Bob keeps the default group.
        run(20, "group Alice admin", "join Alice", "join Bob");
        assertEquals("=== Staff online: 1 ===\n » Alice\nTotal: 1\n========================", run(0, "staff"));
        assertEquals("[Bob] /staff [gui]", run(0, "as Bob staff list"));
    }

    @Test
    void staffGuiShowsOneHeadPerStaffMember() throws IOException {
        for (int i = 0; i < 10; i++) run(0, "group S" + i + " admin", "join S" + i);
        String menu = run(20, "join Bob", "as Bob staff gui");
        // Ten heads need two rows of 9, so the menu has 18 slots, filled from 0 to 9.
        assertTrue(menu.contains("[Bob] opens Staff online (18 slots)"), menu);
        assertTrue(menu.contains("[Bob] 0: S0 [Left click: teleport to them, Right click: bring them to you]"), menu);
        assertTrue(menu.contains("[Bob] 9: S9 [") && !menu.contains("[Bob] 10:"), menu);
        // Now a player's /staff opens the menu and /staff gui answers /staff [gui]; the console
        // still gets the chat list.
        edit("config.yml", "use-main-command: false", "use-main-command: true");
        assertTrue(run(0, "as Bob staff").contains("[Bob] opens Staff online"));
        assertEquals("[Bob] /staff [gui]", run(0, "as Bob staff gui"));
        assertTrue(run(0, "staff").startsWith("=== Staff online: 10 ==="));
    }

    @Test
    void menuClickTeleportsAndClosesTheMenu() {
        run(20, "group Alice admin", "join Alice", "join Bob", "perm Bob lightstafflist.teleport", "as Bob staff gui");
        // Alice joined first, so the Server placed her at x=100 (100 times spot 1); the menu stays
        // open through these 4 ticks and closes on the fifth.
        String left = run(4, "click Bob 0 left");
        assertTrue(left.contains("[Bob] is now at Location[x=100.0") && left.contains("[Bob] You were teleported.")
                && left.contains("[Alice] A staff member teleported to you.") && !left.contains("closes"), left);
        assertTrue(run(1).contains("[Bob] closes Staff online"));
        String right = run(0, "as Bob staff gui", "click Bob 0 right");
        assertTrue(right.contains("[Alice] is now at") && right.contains("[Bob] The player was brought to you.")
                && right.contains("[Alice] You were teleported to a staff member."), right);
    }

    @Test
    void menuClickDoesNothingWhenNotAllowed() throws IOException {
        run(20, "group Alice admin", "join Alice", "perm Alice lightstafflist.teleport", "join Dan");
        // Dan lacks lightstafflist.teleport, and Alice's slot 0 is her own head, so no one moves.
        assertFalse(run(0, "as Dan staff gui", "click Dan 0 left", "click Dan 0 right").contains("is now at"));
        assertFalse(run(0, "as Alice staff gui", "click Alice 0 left", "click Alice 0 right").contains("is now at"));
        run(0, "join Bob", "perm Bob lightstafflist.teleport");
        assertFalse(run(0, "as Bob staff gui", "click Bob 0 double").contains("is now at"));
        // The leading spaces pick the nested enable key; with it off, the click still stays
        // cancelled, as no takes line appears.
        edit("config.yml", "    enable: true", "    enable: false");
        String click = run(0, "as Bob staff gui", "click Bob 0 left");
        assertFalse(click.contains("is now at") || click.contains("takes"), click);
    }

    @Test
    void adminCommandHelpFollowsLangAndPermission() throws IOException {
        run(0, "join Bob", "perm Bob lightstafflist.admin", "join Dan");
        assertTrue(run(0, "as Bob lightstafflist").contains("[Bob]  » StaffList: /staff"));
        // Without lightstafflist.admin, Dan gets no reply at all.
        assertEquals("", run(0, "as Dan lightstafflist", "as Dan lightstafflist reload"));
        edit("config.yml", "lang: EN", "lang: RU");
        assertTrue(run(0, "as Bob lightstafflist").contains("[Bob]  » Список администрации: /staff"));
    }

    @Test
    void reloadTakesEditedMessagesAndLang() throws IOException {
        assertEquals("LightStaffList reloaded.", edit("messages_EN.yml", "No staff online.", "Nobody here."));
        assertTrue(run(0, "staff").contains("Nobody here."));
        // The reload reply is already Russian, so the new lang applies before it is sent.
        assertEquals("LightStaffList перезагружен.", edit("config.yml", "lang: EN", "lang: RU"));
        assertTrue(run(0, "staff").contains("Администрации нет в сети."));
    }

    @Test
    void staffSyncFollowsGroupGameModeAndInvisibility() {
        // Eve's lightstafflist.bypass keeps her off the list despite her admin group.
        run(20, "join Alice", "join Eve", "perm Eve lightstafflist.bypass", "group Alice admin", "group Eve admin");
        assertEquals("[Alice]", listed());
        // Each change gets 20 ticks for the list to catch up.
        run(20, "gamemode Alice spectator");
        assertEquals("[]", listed());
        // effect toggles invisibility: it is on after this run, which drops Alice, and off after
        // the next.
        run(20, "gamemode Alice survival", "effect Alice");
        assertEquals("[]", listed());
        run(20, "effect Alice");
        assertEquals("[Alice]", listed());
        run(20, "group Alice default");
        assertEquals("[]", listed());
    }

    @Test
    void joinAndQuitAnnouncements() {
        String seen = run(0, "join Bob", "group Alice admin", "join Alice", "quit Alice");
        assertFalse(seen.contains("the game"), seen);
        for (String line : new String[] {"[Bob]  » Staff member Alice joined", "[Alice] [Staff] Alice is online.", "[Bob]  » Staff member Alice left"}) {
            assertTrue(seen.contains(line), line);
        }
        // The [Staff] greeting goes only to the staff member who joined.
        assertFalse(seen.contains("[Bob] [Staff]"), seen);
        // The Server keeps each Player across quit and join, so Carol stays a spectator, Fay
        // invisible and Eve with bypass.
        run(0, "join Carol", "gamemode Carol spectator", "join Fay", "effect Fay", "join Eve", "perm Eve lightstafflist.bypass");
        String hidden = run(0, "group Carol admin", "group Fay admin", "group Eve admin", "quit Carol", "join Carol", "quit Fay", "quit Eve", "join Eve");
        // Carol still gets her own greeting, but no join or quit announcement goes out for any of
        // the three.
        assertTrue(hidden.contains("[Carol] [Staff] Carol is online.") && !hidden.contains("Staff member") && !hidden.contains("Eve is"), hidden);
    }

    @Test
    void amountPlaceholder() {
        run(20, "group Alice admin", "join Alice", "join Bob");
        // The unknown other gets null from the expansion and stays as written.
        assertEquals("1 %lightstafflist_other%", PlaceholderAPI.setPlaceholders(server.getPlayer("Bob"), "%lightstafflist_amount% %lightstafflist_other%"));
    }

    @Test
    void updateNoticeFromTheUpdateAddress() throws Exception {
        // The first start could not check for updates, yet /staff still works.
        assertTrue(String.join("\n", server.out).contains("[WARNING] Couldn't check for updates!"));
        assertTrue(run(0, "staff").contains("Staff online: 0"));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("2.0".getBytes());
            exchange.close();
        });
        http.start();
        // setProperty returns the earlier value, which the finally block puts back.
        String closedPort = System.setProperty("lightstafflist.update-url", "http://127.0.0.1:" + http.getAddress().getPort() + "/?resource=");
        try {
            // start builds a new Server on a wiped folder, so the plugin checks the local address
            // while starting.
            start();
            assertTrue(String.join("\n", server.out).contains("New update found: 2.0"));
            // Bob, op by his second join, gets the notice; Dan, never op, gets none.
            String joins = run(0, "join Bob", "op Bob", "quit Bob", "join Bob", "join Dan");
            assertTrue(joins.contains("[Bob]  » New update found: 2.0") && !joins.contains("[Dan]  »"), joins);
            edit("config.yml", "lang: EN", "lang: RU");
            assertTrue(run(0, "quit Bob", "join Bob").contains("[Bob]  » Найдено новое обновление: 2.0"));
        } finally {
            System.setProperty("lightstafflist.update-url", closedPort);
            http.stop(0);
        }
    }
}
