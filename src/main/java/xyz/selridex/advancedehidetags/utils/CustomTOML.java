package xyz.selridex.advancedehidetags.utils;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps a commented TOML file. It is loaded once on construction, and every write saves straight
 * away.
 */
public class CustomTOML {

    private String path = "plugins" + File.separatorChar;
    private final CommentedFileConfig cf;

    /**
     * Creates toml config
     * @param name name of config file (don't set it with .toml at the end)
     * @param jp Your main plugin class
     */
    public CustomTOML (String name, JavaPlugin jp) {
        /* plugins/plugin_name/config.toml */
        this.path = "plugins/" + jp.getName();
        // The folder is relative to the server's working directory. It is created with any missing
        // parents.
        File folder = new File(this.path);

        if (!folder.exists()) {
            folder.mkdirs();
        }

        // ".toml" is appended, so name "config" gives plugins/<plugin name>/config.toml.
        File tomlfile = new File(this.path + File.separatorChar + name + ".toml");

        this.cf = CommentedFileConfig.builder(tomlfile).sync().build();
        // The file is read only here. Later get calls see memory, not the disk.
        this.cf.load();
    }

    /**
     * This method will return value assigned to path in plugin config non-parsed
     * @param path path to field
     * @return non-parsed Value (You need to parse it yourself)
     * @param <T> Type of Value
     */
    @Nullable
    public <T> T getField (String path) {
		CommentedFileConfig cfg = this.getConfig();
		Object o = cfg.get(path);

        if (o != null) {
            // Unchecked cast: a wrong T throws ClassCastException where the caller uses the value,
            // not here.
            return (T) o;
        } else {
            // A missing field is written as the string "undefined" and saved, yet null is
            // returned. The next call finds "undefined" and returns it.
            cfg.set(path, "undefined");
            this.save();
            return null;
        }
    }

    /**
     * This method will set path to the value and will save the config
     * @param path path to field
     * @param o Value wil be putted in toml config
     * @return true if saved successfully
     */
    public boolean setField (String path, Object o) {
		getConfig().set(path, o);
		return save();
	}

    /**
     * This method will return if config contains path
     * @param path path to field
     * @return true when contains value
     */
    public boolean contains (String path) {
        return getConfig().contains(path);
    }

    /**
     * This method will return value assigned to path in plugin config. If Value = null method will put it automatically
     * @param path path to field
     * @param whenNotFound the value that will be set to the field when the config does not contain the field
     * @return Value
     * @param <T> Type of Value
     */
    @Nullable
    public <T> T getField (String path, T whenNotFound) {
        CommentedFileConfig cfg = this.getConfig();
        Object o = cfg.get(path);

        if (o != null) {
            return (T) o;
        } else {
            // The default is written only when the field is absent. An existing value is never
            // replaced, even one of another type.
            cfg.set(path, whenNotFound);
            this.save();
            return whenNotFound;
        }
    }

    /**
     * This method will return value assigned to path in plugin config. If Value = null method will put it automatically
     * @param path path to field
     * @param whenNotFound the value that will be set to the field when the config does not contain the field
     * @param comment Comment that will be put over path provided
     * @return Value
     * @param <T> Type of Value
     */
    @Nullable
    public <T> T getField (String path, T whenNotFound, String comment) {
        CommentedFileConfig cfg = this.getConfig();
        Object o = cfg.get(path);

        if (o != null) {
            return (T) o;
        } else {
            cfg.set(path, whenNotFound);
            // The comment is attached only when the field is first created.
            cfg.setComment(path, comment);
            this.save();
            return whenNotFound;
        }
    }

    private CommentedFileConfig getConfig () {
        return this.cf;
    }

    /**
     * Save failures are printed and returned as false instead of thrown. The getField methods
     * ignore the result.
     */
    private boolean save() {
        try {
            this.cf.save();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
