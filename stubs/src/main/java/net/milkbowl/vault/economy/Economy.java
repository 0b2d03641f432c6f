// Stand-in for Vault: an economy that keeps each player's balance in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Economy {
    private final Map<String, Double> balances = new HashMap<>();

    public EconomyResponse depositPlayer(String playerName, double amount) {
        balances.merge(playerName, amount, Double::sum);
        return new EconomyResponse(true);
    }

    public double getBalance(String playerName) {
        return balances.getOrDefault(playerName, 0.0);
    }
}
