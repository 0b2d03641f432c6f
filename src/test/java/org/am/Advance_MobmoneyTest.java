/*
 * Runs the plugin on the in-memory server and checks what it prints and pays. Each test writes
 * YAML files into the plugin's data folder under a temporary root, then calls start to load an
 * optional Vault descriptor and then plugin.yml. It drives joins, kills and commands, then
 * searches the captured standard output and reads Economy balances. Files must be written before
 * start, and restoreOut puts System.out back after each test.
 */
package org.am;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Zombie;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Advance_MobmoneyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Receives everything the stub players and console print, because their chat lines and titles
     * go to System.out.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private Server server;

    /**
     * Loads the Vault descriptor first when one is named, so any Economy it registers exists
     * before plugin.yml is loaded and enabled; null starts the plugin with no Vault at all.
     */
    private JavaPlugin start(String vault) throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new Server(folder.getRoot());
        if (vault != null) {
            server.getPluginManager().loadPlugin(vault);
        }
        return server.getPluginManager().loadPlugin("plugin.yml");
    }

    private void write(String file, String yaml) throws IOException {
        // Matches the data folder the stub server builds from the root and the plugin's name, so a
        // file written before start is what the plugin reads when it enables.
        File data = new File(folder.getRoot(), "plugins/Advance_Mobmoney/" + file);
        data.getParentFile().mkdirs();
        Files.write(data.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
    }

    private boolean printed(String line) {
        // Searches all output since start, so a line counts as printed if it appeared at any
        // earlier point in the test.
        return new String(out.toByteArray(), StandardCharsets.UTF_8).contains(line);
    }

    private double balance(String player) {
        // Reads the Economy registered with the services manager; with no registration
        // getRegistration gives null and this throws.
        return server.getServicesManager().getRegistration(Economy.class).getProvider().getBalance(player);
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    @Test
    public void enablingShowsTheBannerAndWritesEveryFile() throws Exception {
        JavaPlugin plugin = start("vault.yml");
        assertTrue(plugin.isEnabled());
        assertTrue(printed("Advance_Mobmoney") && printed("Version: 1.0") && printed("Author: [PluginAuthor]"));
        File data = plugin.getDataFolder();
        // Compares the files with the static fields, not fixed text, so the check holds whatever
        // defaults the plugin writes.
        assertEquals(Config_Mob.ghast_amount, YamlConfiguration.loadConfiguration(new File(data, "mob.yml")).getInt("Mob.Ghast.Amount", -1));
        assertEquals(Config_Mob.Sub_title, YamlConfiguration.loadConfiguration(new File(data, "mob.yml")).getString("Title.Sub-Title", null));
        assertEquals(Config_Player.player_subtitle, YamlConfiguration.loadConfiguration(new File(data, "player.yml")).getString("Player.SubTitle", null));
        assertEquals(Config.Currency, YamlConfiguration.loadConfiguration(new File(data, "config.yml")).getString("Currency", null));
    }

    @Test
    public void killerOfEachMobGetsItsAmountMessageAndTitle() throws Exception {
        String[] mobs = {"Creeper", "Zombie", "Skeleton", "Spider", "Guardian", "PigZombie", "Slime", "Giant", "Cave_Spider", "Enderman", "Ghast"};
        LivingEntity[] entities = {new Creeper(), new Zombie(), new Skeleton(), new Spider(), new Guardian(), new PigZombie(),
                new Slime(), new Giant(), new CaveSpider(), new Enderman(), new Ghast()};
        StringBuilder yaml = new StringBuilder("Mob:\n");
        for (int i = 0; i < mobs.length; i++) {
            // Mob i pays 1 << i: Creeper 1, Zombie 2, Skeleton 4, up to Ghast 1024. Distinct
            // amounts let each message identify its mob, and the expected total is 1 + 2 + ... +
            // 1024 = 2047.
            yaml.append("  ").append(mobs[i]).append(":\n    Amount: ").append(1 << i).append('\n');
        }
        write("mob.yml", yaml.toString());
        write("config.yml", "Currency: Gems\n");
        start("vault.yml");
        Player steve = server.join("Steve", "Steve", true);
        for (int i = 0; i < entities.length; i++) {
            server.kill(entities[i], steve);
            // Messages use the enum name such as CAVE_SPIDER or PIG_ZOMBIE, not the YAML keys
            // Cave_Spider or PigZombie; the type doubles as the assertion message, so a failure
            // names the mob.
            String type = entities[i].getType().toString();
            assertTrue(type, printed("[chat to Steve] §7You kill " + type + " and get " + (1 << i)));
            assertTrue(type, printed("[title to Steve] §7You kill " + type + " | §4get " + (1 << i) + " Gems"));
        }
        assertTrue(printed("You kill CREEPER and get 1 Gems"));
        // A death with no killing player must not add to Steve's total, which stays 2047.
        server.kill(new Zombie(), null);
        assertEquals(2047, balance("Steve"), 0);
    }

    @Test
    public void killerOfPlayerGetsAmountMessageAndTitle() throws Exception {
        // The expected output shows {USERNAME_Killer} becoming the killer's display name Steve_D,
        // {MONEY} the amount 25 and {PLAYER_Killed} the victim's name Alex rather than Alex_D.
        write("player.yml", "Player:\n  Amount: 25\n  Title: '{USERNAME_Killer} got {MONEY}'\n  SubTitle: '{PLAYER_Killed}'\n");
        start("vault.yml");
        Player steve = server.join("Steve", "Steve_D", true);
        server.kill(server.join("Alex", "Alex_D", false), steve);
        assertTrue(printed("[chat to Steve] Steve_D kill Alex_D"));
        assertTrue(printed("[title to Steve] Steve_D got 25 | Alex"));
        assertEquals(25, balance("Steve"), 0);
        // Only the killer is paid; the victim's balance stays 0.
        assertEquals(0, balance("Alex"), 0);
    }

    @Test
    public void onlyOperatorsGetTheUpdateNoticeOnJoin() throws Exception {
        start("vault.yml");
        server.join("Steve", "Steve", true);
        server.join("Alex", "Alex", false);
        // Steve is an operator and Alex is not; the notice goes only to Steve, and Alex gets no
        // chat line of any kind.
        assertTrue(printed("[chat to Steve] §7[§6Advance_Mobmoney§7] §aNew update is available."));
        assertFalse(printed("[chat to Alex]"));
    }

    @Test
    public void commandAnswersTheCreditAndReloadsEditedFiles() throws Exception {
        write("mob.yml", "Mob:\n  Creeper:\n    Amount: 3\n");
        start("vault.yml");
        server.dispatchCommand(server.getConsoleSender(), "adv-mob");
        assertTrue(printed("[console] §bMade plugin by PluginAuthor In Thailand"));
        // Rewritten after enabling, so only a reload that rereads all three files produces the
        // later payouts and the Gold currency.
        write("mob.yml", "Mob:\n  Creeper:\n    Amount: 7\n");
        write("player.yml", "Player:\n  Amount: 5\n");
        write("config.yml", "Currency: Gold\n");
        server.dispatchCommand(server.getConsoleSender(), "adv-mob reload");
        assertTrue(printed("[console] §aReload Complete"));
        Player steve = server.join("Steve", "Steve", true);
        server.kill(new Creeper(), steve);
        server.kill(server.join("Alex", "Alex", false), steve);
        assertTrue(printed("get 7 Gold"));
        // 7 for the Creeper plus 5 for Alex under the reloaded files; the pre-reload Creeper
        // amount would have given 3.
        assertEquals(12, balance("Steve"), 0);
    }

    @Test
    public void commandWithoutPermissionOrWithUnknownArgumentShowsUsage() throws Exception {
        start("vault.yml");
        // Alex is not an operator, and the stub grants permissions only to operators; the expected
        // usage line shows the plugin declining, after which the server sends the plugin.yml
        // usage.
        server.dispatchCommand(server.join("Alex", "Alex", false), "adv-mob");
        server.dispatchCommand(server.getConsoleSender(), "adv-mob what");
        assertTrue(printed("[chat to Alex] /adv-mob [reload]"));
        assertTrue(printed("[console] /adv-mob [reload]"));
        assertFalse(printed("Made plugin"));
    }

    @Test
    public void withoutVaultOrEconomyThePluginDisablesItselfAndGetsNoEvents() throws Exception {
        List<String> logged = new ArrayList<>();
        // The stub's getLogger looks up this same global logger by plugin name, so the handler
        // sees the plugin's own records.
        Logger logger = Logger.getLogger("Advance_Mobmoney");
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        // Runs twice, first with no Vault and then with the second descriptor; each new server
        // must leave the plugin disabled.
        for (String vault : new String[] {null, "vault-without-economy.yml"}) {
            JavaPlugin plugin = start(vault);
            // The join and the kill both fire events, but the stub's dispatch skips listeners of
            // disabled plugins, so Steve gets no chat.
            server.kill(new Creeper(), server.join("Steve", "Steve", true));
            assertFalse(plugin.isEnabled());
        }
        assertFalse(printed("[chat to Steve]"));
        // The handler stays attached across both runs, so one message from each start gives two
        // copies.
        assertEquals(Collections.nCopies(2, "[Advance_Mobmoney] - Disabled due to no Vault dependency found!"), logged);
    }
}
