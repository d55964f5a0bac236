// Stand-in for Forge 47's NetworkEvent: the context a message arrives with on the server.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        public boolean handled;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** The work runs on the server thread, as the server's tasks. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            return CompletableFuture.runAsync(work, sender.m_9236_().m_7654_());
        }

        public void setPacketHandled(boolean handled) {
            this.handled = handled;
        }
    }
}
