// Stand-in of Vault's Chat service; none of its members is called.
package net.milkbowl.vault.chat;

public class Chat {}
