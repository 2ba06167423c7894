/*
 * A TrainingSplitOption that passes two files and a name unchanged to its superclass.
 */
package app.files;

import app.food.TrainingSplitOption;

import java.io.File;

public final class PairedFileStore extends TrainingSplitOption {
   public PairedFileStore(File file, File pairedFile, String name) {
      super(file, pairedFile, name);
   }
}
