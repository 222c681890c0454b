/*
 * Checks that FileOrderComparator, built with a null argument, orders files by the number at the
 * start of their names, and that names with the same number compare as equal whatever follows.
 */
package app.channel;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class FileOrderComparatorTest {
    @Test
    public void channelFilesAreSortedByTheirNumberPrefix() {
        List<File> files = new ArrayList<>(Arrays.asList(new File("3sport.txt"), new File("1news.txt"),
                new File("2film.txt")));
        Collections.sort(files, new FileOrderComparator(null));
        assertEquals(Arrays.asList(new File("1news.txt"), new File("2film.txt"), new File("3sport.txt")), files);
    }

    @Test
    public void filesWithTheSameNumberCompareAsEqual() {
        // 1news and 1film tie at 1 even though the rest of their names differ.
        assertEquals(0, new FileOrderComparator(null).compare(new File("1news.txt"), new File("1film.txt")));
    }
}
