// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Player;

/** A player on the server; what is sent to its client is kept in its connection. */
public class ServerPlayer extends Player {
    public final Connection connection = new Connection();

    public ServerPlayer(ServerLevel level) { super(level); }

    /** The player's connection: packets sent, in order. */
    public static class Connection {
        public final List<Packet<?>> sent = new ArrayList<>();

        public void send(Packet<?> packet) { sent.add(packet); }
    }
}
