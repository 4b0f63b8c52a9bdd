// Stand-in for the host (Forge), written from the mod's calls: the data run.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.util.List;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;

/** Loads the mod, fires GatherDataEvent on the mod bus and runs the providers it added. */
public final class DataRun {
    private DataRun() { }

    public static void run(String output) {
        ModLoader.load(Dist.CLIENT);
        DataGenerator generator = new DataGenerator(Path.of(output));
        // the art is not in the source, so existing files are not checked
        ModLoader.postModBus(new GatherDataEvent(generator, new ExistingFileHelper(List.of(), false), true, true));
        generator.run();
    }
}
