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
        // as the host's data run is given --existing src/main/resources: what a model names must be there or generated
        ModLoader.postModBus(new GatherDataEvent(generator, new ExistingFileHelper(List.of(Path.of("src/main/resources")), true), true, true));
        generator.run();
    }
}
