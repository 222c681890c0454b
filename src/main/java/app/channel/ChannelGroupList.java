/*
 * Builds the ordered list of channel categories the player works from, and keeps the playback
 * position in static fields that every instance shares. The constructor fills the list in three
 * passes: categories from AppLoader.channels, then header and channel lines from the
 * AppLoader.channelUrl text, then one category per matching file in a directory on each storage
 * volume. It finishes by removing the categories MySettings marks hidden. Index 0 starts as a
 * favourites category that collects favoured channels from every pass. Channel numbers continue
 * from nextChannelNumber across the passes, which is what lets locateChannel map a number back to
 * a category and offset. The static helpers write, delete and list text files under cacheDir.
 */
package app.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.util.Base64;

import b.b.k.k;

import app.dictionary.AppLoader;
import app.dictionary.NetUtils;
import app.menu.PlaylistItem;

import com.player.activity.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import setting.MySettings;

// Channel categories built from the loaded channel list and the channel files on the storage volumes
public class ChannelGroupList extends ArrayList<ChannelGroup> {
    
    /**
     * Set once in the static initializer from the external storage path; writeCacheFile,
     * deleteCacheFile and buildCacheJson all resolve their files against it.
     */
    public static String cacheDir;
    
    /**
     * Keys of the categories the constructor adds, in the order added. The favourites key is never
     * added here. Hidden categories stay listed, because the final removal only touches the list
     * itself. Each construction replaces this list.
     */
    public static ArrayList<String> categoryNames;
    
    public static boolean isDirty;
    
    public static boolean initialized;
    
    public static String channelText;
    
    public static int sourceIndex;
    
    /**
     * Together with categoryIndex, this is the position of the current channel. The constructor
     * sets both to 0 when no channel was numbered, and otherwise to the indices saved in
     * MySettings. getCurrentCategory and getCurrentChannel pull them back into range when they
     * point past the list.
     */
    public static int channelIndex;
    
    public static boolean hasCache;
    
    public static int categoryIndex;
    
    public static String emptyMarker;
    
    public static boolean catchupActive;
    
    public static long catchupPosition;
    
    public static long catchupStart;
    
    public static long catchupEnd;
    
    public static String lastError;
    
    public static String pendingText;
    
    public static String currentUrl = "";

    public static String urlParams = "";

    public static String catchupMode = "";

    public static boolean playbackStarted;

    /**
     * The number the next new channel receives. It starts at 1, and the JSON pass advances it by
     * each category's channel count. With JSON categories of 3 and 2 channels, the first channel
     * read from the text gets number 6.
     */
    public int nextChannelNumber = 1;

    // What the menu lists: each category with the names of its channels
    public static class Info {
        /**
         * One entry per category in list order, named by the category key.
         */
        public ArrayList<PlaylistItem> items = new ArrayList<>();
    }

    /**
     * Copies only names: each item carries a category key and that category's channel names in
     * order. The favourites category appears like any other, under its own key.
     */
    public Info getInfo() {
        Info info = new Info();
        for (ChannelGroup group : this) {
            PlaylistItem item = new PlaylistItem();
            item.name = group.groupKey;
            for (Channel channel : group.channels) {
                item.entries.add(channel.name);
            }
            info.items.add(item);
        }
        return info;
    }
    
    public ChannelGroupList(Context context) {
        super();
        JSONArray categories = AppLoader.channels;
        String configText = AppLoader.channelUrl;
        // Reset here so that each construction replaces the static list shared by all instances
        // rather than appending to it.
        categoryNames = new ArrayList<>();
        // The first category collects the favourite channels
        ChannelGroup favorites = new ChannelGroup();
        // Added first so it sits at index 0. locateChannel starts its scan at index 1, and
        // getCurrentCategory falls back to index 1 when there is more than one category, so both
        // pass over this entry.
        favorites.groupKey = xorDecode("").intern();
        add(favorites);
        // The JSON pass runs only when AppLoader.enabled is set and the array exists. An exception
        // stops the loop but keeps the categories already added.
        if (AppLoader.enabled && categories != null) {
            try {
                for (int i = 0; i < categories.length(); i++) {
                    ChannelGroup group = new ChannelGroup(MyApplication.appContext, categories.optJSONObject(i));
                    // Reserves one number per channel of this group, so later channels are
                    // numbered after this group's range.
                    nextChannelNumber += group.channels.size();
                    // Right after each group is added, its key is recorded and its favourites are
                    // also appended to category 0.
                    add(group);
                    categoryNames.add(group.groupKey);
                    get(0).channels.addAll(group.favorites);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The same separators serve both the config text here and the channel files read later
        // from storage.
        String lineBreak = xorDecode("").intern();
        // Each occurrence of the first marker is replaced by lineBreak before splitting, so both
        // count as line ends. String.split reads its argument as a regular expression, while
        // contains and indexOf match the separators literally.
        String[] lines = configText.replace(xorDecode("").intern(), lineBreak).split(lineBreak);
        String aliasSeparator = xorDecode("").intern();
        String urlSeparator = xorDecode("").intern();
        String nameSeparator = xorDecode("").intern();
        String fieldSeparator = xorDecode("").intern();
        // Each line is trimmed first. A line that holds neither the header marker nor
        // fieldSeparator is ignored.
        for (String rawLine : lines) {
            String line = rawLine.trim();
            // A header line starts a new category, and the channel lines that follow fill it.
            if (line.contains(xorDecode("").intern())) {
                // Category header line
                if (line.contains(xorDecode("").intern())
                        || line.contains(xorDecode("").intern())) {
                    // Such a line must have at least three fields, because the third is passed to
                    // setHeaderOption. With fewer, the array index throws, and nothing in this
                    // pass catches it, so construction fails.
                    MySettings.get().setHeaderOption(line.split(fieldSeparator)[2]);
                }
                ChannelGroup group = new ChannelGroup();
                // The category text is everything before the first fieldSeparator. When it holds
                // nameSeparator, the piece before is the key and the piece after is the display
                // name. That second piece must be non-empty: split drops trailing empty strings,
                // so index 1 would otherwise throw.
                String header = line.split(fieldSeparator)[0];
                if (header.contains(nameSeparator)) {
                    group.groupKey = header.split(nameSeparator)[0];
                    group.groupName = header.split(nameSeparator)[1];
                } else {
                    group.groupKey = header;
                    group.groupName = "";
                }
                add(group);
                categoryNames.add(group.groupKey);
            } else if (line.contains(fieldSeparator)) {
                // Channel line: name, then its urls; urls of a known name are appended to that channel
                String channelName = line.split(fieldSeparator)[0].trim();
                int fieldIndex = line.indexOf(fieldSeparator);
                // Channels go into the most recently added category. If no header or JSON category
                // came before, that is the favourites category at index 0.
                ChannelGroup lastGroup = get(size() - 1);
                int existing = -1;
                // A channel in that category with exactly the same name is reused, so repeated
                // lines add urls to one channel instead of creating a second one.
                for (int i = 0; i < lastGroup.channels.size(); i++) {
                    if (lastGroup.channels.get(i).name.equals(channelName)) {
                        existing = i;
                        break;
                    }
                }
                Channel channel;
                if (existing > -1) {
                    // A reused channel keeps its number and category; only its urls and aliases
                    // grow.
                    channel = get(size() - 1).channels.get(existing);
                } else {
                    channel = new Channel();
                    // Stored as text; locateChannel parses it back with Integer.parseInt.
                    channel.number = "" + nextChannelNumber;
                    channel.name = channelName;
                }
                // Takes the text starting one character past where fieldSeparator begins.
                String urls = line.substring(fieldIndex + 1);
                // Without urlSeparator, the whole remainder is treated as a single url.
                String[] parts = urls.contains(urlSeparator) ? urls.split(urlSeparator) : new String[] {urls};
                for (String url : parts) {
                    // Each url adds exactly one alias entry, empty when it has none, so urls and
                    // aliases stay parallel by index. The alias is the text after the first
                    // aliasSeparator, and the url is the text before it.
                    if (url.contains(aliasSeparator)) {
                        channel.aliases.add(url.substring(url.indexOf(aliasSeparator) + 1));
                        url = url.substring(0, url.indexOf(aliasSeparator));
                    } else {
                        channel.aliases.add("");
                    }
                    channel.urls.add(url);
                }
                // Only a new channel is placed and numbered, so a repeated line never uses up a
                // number.
                if (existing == -1) {
                    channel.group = get(size() - 1).groupKey;
                    get(size() - 1).channels.add(channel);
                    // A favoured channel is recorded three ways: in its category's favorites,
                    // through its favorite flag, and directly in category 0.
                    if (MySettings.get().isChannelFavored(channel)) {
                        get(size() - 1).favorites.add(channel);
                        channel.favorite = true;
                        get(0).channels.add(channel);
                    }
                    nextChannelNumber++;
                }
            }
        }
        String[] volumePaths = null;
        try {
            // The volume list comes from a StorageManager method looked up by name through
            // reflection. Any failure leaves volumePaths null, and the whole file pass is skipped.
            StorageManager storageManager = (StorageManager) MyApplication.appContext.getSystemService(xorDecode("")
                    .intern());
            volumePaths = (String[]) StorageManager.class
                    .getMethod(xorDecode("")
                    .intern(), null).invoke(storageManager, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (volumePaths != null) {
            for (String volumePath : volumePaths) {
                // For each volume, the directory is the volume path plus a fixed segment plus
                // k.i.b().
                String dirPath = new StringBuilder().append(volumePath).append(xorDecode("").intern()).append(k.i.b())
                        .toString();
                try {
                    File dir = new File(dirPath);
                    // A missing directory is created. If listing it still returns null, the volume
                    // is skipped.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File[] files = dir.listFiles();
                    if (files == null) {
                        continue;
                    }
                    String extension = xorDecode("").intern();
                    ArrayList<File> fileList = new ArrayList<>();
                    for (File file : files) {
                        // Only plain files whose names end with the extension are considered.
                        if (file.isFile() && file.getName().endsWith(extension)) {
                            fileList.add(file);
                        }
                    }
                    // Files are ordered with FileOrderComparator, and categories are added in that
                    // order.
                    Collections.sort(fileList, new FileOrderComparator(this));
                    // Each channel file becomes one category
                    for (File file : fileList) {
                        ChannelGroup group = new ChannelGroup();
                        String name = file.getName();
                        if (!name.endsWith(extension)) {
                            continue;
                        }
                        // When the file name holds urlSeparator, only the second piece is kept as
                        // the name.
                        if (name.contains(urlSeparator)) {
                            name = name.split(urlSeparator)[1];
                        }
                        boolean hasNameSeparator = name.contains(nameSeparator);
                        String fileSuffix = xorDecode("").intern();
                        // nameSeparator splits the key from the display name only when it is
                        // neither the first nor the last character. In that case the display name
                        // is the second piece of the name with its suffix removed; otherwise the
                        // whole name without the suffix becomes the key. A name without fileSuffix
                        // makes substring throw, and the outer catch then abandons the rest of
                        // this volume.
                        if (hasNameSeparator && name.indexOf(nameSeparator) > 0
                                && name.indexOf(nameSeparator) < name.length() - 1) {
                            group.groupKey = name.split(nameSeparator)[0];
                            group.groupName = name.substring(0, name.lastIndexOf(fileSuffix)).split(nameSeparator)[1];
                        } else {
                            group.groupKey = name.substring(0, name.lastIndexOf(fileSuffix));
                            group.groupName = "";
                        }
                        try {
                            FileReader fileReader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(fileReader);
                            ArrayList<String> names = new ArrayList<>();
                            ArrayList<ArrayList<String>> urlLists = new ArrayList<>();
                            ArrayList<ArrayList<String>> aliasLists = new ArrayList<>();
                            String line;
                            while ((line = bufferedReader.readLine()) != null) {
                                // Lines without fieldSeparator, or containing the marker string,
                                // are not channels and are skipped.
                                if (!line.contains(fieldSeparator) || line.contains(xorDecode("").intern())) {
                                    continue;
                                }
                                int fieldIndex = line.indexOf(fieldSeparator);
                                String channelName = line.substring(0, fieldIndex).trim();
                                String urls = line.substring(line.indexOf(fieldSeparator) + 1);
                                ArrayList<String> urlList = new ArrayList<>();
                                ArrayList<String> aliasList = new ArrayList<>();
                                String[] parts = urls.contains(urlSeparator) ? urls.split(urlSeparator)
                                        : new String[] {urls};
                                for (String url : parts) {
                                    if (url.contains(aliasSeparator)) {
                                        aliasList.add(url.substring(url.indexOf(aliasSeparator) + 1));
                                        url = url.substring(0, url.indexOf(aliasSeparator));
                                    } else {
                                        aliasList.add("");
                                    }
                                    urlList.add(url);
                                }
                                // Repeated names within one file are merged. The first occurrence
                                // fixes the order, and later urls and aliases are appended to its
                                // lists. Lines A, B, A yield channels A (with both url lists) and
                                // B, in that order.
                                if (!names.contains(channelName)) {
                                    names.add(channelName);
                                    urlLists.add(urlList);
                                    aliasLists.add(aliasList);
                                } else {
                                    int index = names.indexOf(channelName);
                                    urlLists.get(index).addAll(urlList);
                                    aliasLists.get(index).addAll(aliasList);
                                }
                            }
                            // Channels are created only after the whole file has been read, and
                            // are numbered consecutively in first-seen order. Each file's category
                            // therefore covers one unbroken range of numbers.
                            for (int i = 0; i < names.size(); i++) {
                                Channel channel = new Channel();
                                channel.group = group.groupKey;
                                channel.number = "" + nextChannelNumber;
                                channel.name = names.get(i);
                                channel.urls = urlLists.get(i);
                                channel.aliases = aliasLists.get(i);
                                if (MySettings.get().isChannelFavored(channel)) {
                                    group.favorites.add(channel);
                                    channel.favorite = true;
                                }
                                group.channels.add(channel);
                                nextChannelNumber++;
                            }
                            bufferedReader.close();
                            fileReader.close();
                            // The category is added only after reading succeeds; an IOException
                            // drops this file's category.
                            add(group);
                            categoryNames.add(group.groupKey);
                            get(0).channels.addAll(group.favorites);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Checked after each volume, so the last volume processed decides the outcome.
                    // nextChannelNumber still at 1 means no pass so far has numbered a channel.
                    if (nextChannelNumber <= 1) {
                        // No channels loaded: add a placeholder channel
                        Channel channel = new Channel();
                        channel.name = k.i.b();
                        channel.number = xorDecode("").intern();
                        // the decoded value is not used
                        new String(NetUtils.inflate(Base64.decode(MySettings.get().getEncodedConfig().getBytes(), Base64.DEFAULT)),
                                xorDecode("").intern());
                        channel.urls.add("");
                        channel.group = k.i.b();
                        get(0).channels.add(channel);
                        // The placeholder lives in category 0, so both indices point at it.
                        categoryIndex = 0;
                        channelIndex = 0;
                    } else {
                        // Otherwise the position saved in MySettings is restored. It may be out of
                        // range, which the current-position getters guard against.
                        categoryIndex = MySettings.get().getCategoryIndex();
                        channelIndex = MySettings.get().getChannelIndex();
                    }
                } catch (Exception e) {
                    // a failure skips the rest of this storage volume
                }
            }
        }
        // Runs backwards so that removing an entry does not shift the entries still to be checked.
        // Category 0 is removed too if its key is hidden, after which index 0 holds an ordinary
        // category.
        for (int i = size() - 1; i >= 0; i--) {
            ChannelGroup group = get(i);
            if (MySettings.get().isCategoryHide(group.groupKey)) {
                remove(i);
            }
        }
    }

    /**
     * Each character is XORed with one of four constants, chosen by its position modulo 4. The
     * cast to char keeps only the low 16 bits of the result, and the output has the same length as
     * the input.
     */
    private static String xorDecode(String input) {
        StringBuilder output = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key = 0;
            switch (i % 4) {
                case 0: key = 0x1e0e2; break;
                case 1: key = 0x5675fa85; break;
                case 2: key = 0xaa4e0321; break;
                default: key = 0xffffffff; break;
            }
            output.append((char)(chars[i] ^ key));
        }
        return output.toString();
    }

    static {
        // Builds cacheDir from the external storage path, a fixed segment and k.i.b(), then sets
        // the shared playback fields to their starting values.
        ChannelGroupList.cacheDir = Environment.getExternalStorageDirectory().getPath() + xorDecode("").intern() + k.i.b();
        Environment.getExternalStorageDirectory().getPath();
        k.i.b();
        ChannelGroupList.categoryNames = new ArrayList<String>();
        ChannelGroupList.initialized = false;
        ChannelGroupList.channelIndex = 0;
        ChannelGroupList.categoryIndex = 0;
        ChannelGroupList.sourceIndex = 0;
        ChannelGroupList.catchupEnd = 0L;
        ChannelGroupList.catchupPosition = 0L;
        ChannelGroupList.catchupStart = 0L;
        ChannelGroupList.hasCache = false;
        ChannelGroupList.catchupActive = false;
        ChannelGroupList.isDirty = false;
        ChannelGroupList.pendingText = "";
        ChannelGroupList.lastError = "";
        ChannelGroupList.emptyMarker = xorDecode("").intern();
    }

    /**
     * Writes content to a file in cacheDir named fileName wrapped in a fixed prefix and suffix,
     * replacing any existing file of that name. The charset is the one named by the decoded
     * string. The directory must already exist; buildCacheJson is what creates it.
     */
    public static void writeCacheFile(final String fileName, final String content) {
        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(new File(ChannelGroupList.cacheDir + xorDecode("").intern() + fileName + xorDecode("").intern()));
            final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, xorDecode("").intern());
            outputStreamWriter.write(content);
            outputStreamWriter.close();
            fileOutputStream.close();
            // The broadcast is sent only after a successful write. Any exception is printed and
            // swallowed, so callers receive no sign of failure.
            MyApplication.appContext.sendBroadcast(new Intent(xorDecode("").intern()));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * n is a 1-based position in the directory listing. An n below 1 or past the end deletes
     * nothing, but the broadcast is still sent.
     */
    public static void deleteCacheFile(final int n) {
        try {
            final File[] listFiles = new File(ChannelGroupList.cacheDir).listFiles();
            if (listFiles == null) {
                return;
            }
            int n2 = 0;
            // Counts every entry whatever its name, so positions match the ids buildCacheJson
            // assigns. This holds only if both listings come back in the same order, which
            // File.listFiles does not promise.
            for (final File file : listFiles) {
                if (++n2 == n) {
                    file.delete();
                }
            }
            MyApplication.appContext.sendBroadcast(new Intent(xorDecode("").intern()));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null only when the cache directory cannot be listed. Otherwise it returns an object
     * holding an array with one entry per matching file.
     */
    public static JSONObject buildCacheJson() {
        final JSONObject jsonObject = new JSONObject();
        try {
            final File file = new File(ChannelGroupList.cacheDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            final File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return null;
            }
            final JSONArray jsonArray = new JSONArray();
            int i = 0;
            for (final File file2 : listFiles) {
                // The counter rises for every file, matching or not. With files a, b and c where
                // only a and c match, the ids are 1 and 3.
                ++i;
                final String name = file2.getName();
                if (name.endsWith(xorDecode("").intern())) {
                    final String substring = name.substring(0, name.lastIndexOf(xorDecode("").intern()));
                    final JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put(xorDecode("").intern(), "" + i);
                    jsonObject2.put(xorDecode("").intern(), substring);
                    String channelsText2 = "";
                    try {
                        final FileReader fileReader = new FileReader(file2);
                        final BufferedReader bufferedReader = new BufferedReader(fileReader);
                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            // Only lines holding the marker are kept, each followed by a
                            // separator. A read error keeps the lines gathered so far.
                            if (line.contains(xorDecode("").intern())) {
                                channelsText2 = channelsText2 + line + xorDecode("").intern();
                            }
                        }
                        bufferedReader.close();
                        fileReader.close();
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    jsonObject2.put(xorDecode("").intern(), channelsText2);
                    jsonArray.put(jsonObject2);
                }
            }
            // The array is attached only at the end, so an exception earlier in the method returns
            // an object without it.
            jsonObject.put(xorDecode("").intern(), jsonArray);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * If categoryIndex is past the end, it falls back to 1 when there is more than one category
     * (skipping favourites), otherwise to 0, and channelIndex restarts at 0. With 4 categories and
     * categoryIndex 7, category 1 is returned. An empty list or a negative index still makes get
     * throw.
     */
    public ChannelGroup getCurrentCategory() {
        if (categoryIndex >= this.size()) {
            if (this.size() > 1) {
                categoryIndex = 1;
            }
            else {
                categoryIndex = 0;
            }
            channelIndex = 0;
        }
        return this.get(categoryIndex);
    }

    /**
     * Scans categories from index 1, treating each as the range from its first to its last channel
     * number. For a category numbered 10 to 14, n = 12 gives that category with offset 2. The
     * offset is correct only if the numbers inside the category are consecutive. A number outside
     * every range gives category 1 and offset 0, and a non-numeric channel number makes parseInt
     * throw.
     */
    public Map<String, Integer> locateChannel(final int n) {
        final HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
        Integer n2 = 0;
        search: {
            for (int i = 1; i < this.size(); ++i) {
                if (this.get(i).channels.size() > 0 && n >= Integer.parseInt(this.get(i).channels.get(0).number) && n <= Integer.parseInt(this.get(i).channels.get(this.get(i).channels.size() - 1).number)) {
                    hashMap.put(xorDecode("").intern(), i);
                    n2 = n - Integer.parseInt(this.get(i).channels.get(0).number);
                    break search;
                }
            }
            hashMap.put(xorDecode("").intern(), 1);
        }
        hashMap.put(xorDecode("").intern(), n2);
        return hashMap;
    }

    /**
     * Clamps like getCurrentCategory, then returns the channel at channelIndex. If the index is
     * past the end of a non-empty category, it moves to the start of the next category and calls
     * itself. For example, with categories of 2, 3 and 5 channels, position (1, 3) becomes (2, 0).
     * Stepping past the last category is pulled back to 1 by the next call's clamp. An empty
     * category returns a placeholder with one empty url and leaves the indices unchanged.
     */
    public Channel getCurrentChannel() {
        if (categoryIndex >= this.size()) {
            if (this.size() > 1) {
                categoryIndex = 1;
            }
            else {
                categoryIndex = 0;
            }
            channelIndex = 0;
        }
        if (this.get(categoryIndex).channels.size() > 0 && channelIndex < this.get(categoryIndex).channels.size()) {
            return this.get(categoryIndex).channels.get(channelIndex);
        }
        Channel channel = new Channel();
        channel.urls.add("");
        channel.number = xorDecode("").intern();
        channel.name = xorDecode("").intern();
        if (this.size() != 0 && this.get(categoryIndex).channels.size() != 0) {
            if (categoryIndex < this.size()) {
                ++categoryIndex;
                channelIndex = 0;
            }
            else {
                categoryIndex = channelIndex = 0;
            }
            channel = this.getCurrentChannel();
        }
        return channel;
    }

    /**
     * Index 6 of a channel's schedules is the day EpgLookup.refresh fetches with offset 0, its
     * today. With fewer than seven schedules, or with a position out of range, an empty schedule
     * is returned. The indices are not adjusted here.
     */
    public ProgramSchedule getCurrentStreamInfo() {
        try {
            if (categoryIndex < this.size() && this.get(categoryIndex).channels.size() > 0 && channelIndex < this.get(categoryIndex).channels.size() && this.get(categoryIndex).channels.get(channelIndex).schedules.size() > 6) {
                return this.get(categoryIndex).channels.get(channelIndex).schedules.get(6);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return new ProgramSchedule();
    }

    /**
     * Produces one object per category, holding its key and its channels as serialised by
     * Channel.toJson. If building an object throws JSONException, null is put in its place, so
     * array positions still match the list.
     */
    public JSONArray toJson() {
        final JSONArray jsonArray = new JSONArray();
        for (final ChannelGroup channelGroup : this) {
            JSONObject jsonObject = null;
            try {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put(xorDecode("").intern(), channelGroup.groupKey);
                final JSONArray jsonArray2 = new JSONArray();
                for (final Channel channel : channelGroup.channels) {
                    jsonArray2.put(channel.toJson());
                }
                jsonObject2.put(xorDecode("").intern(), jsonArray2);
                jsonObject = jsonObject2;
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }
}
