// Stand-in for the host (Mojang), written from the mod's calls.
package com.mojang.datafixers;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.BiFunction;

/** The fields of a record codec gathered so far. */
public final class Products {
    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public <F2> P2<O, F1, F2> and(RecordCodecBuilder<O, F2> f2) { return new P2<>(f1, f2); }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public Codec<O> apply(RecordCodecBuilder.Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return Codec.of(value -> {
                JsonObject json = new JsonObject();
                f1.write(value, json);
                f2.write(value, json);
                return json;
            }, json -> constructor.apply(f1.read(json.getAsJsonObject()), f2.read(json.getAsJsonObject())));
        }
    }
}
