// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	/**
	 * Keys are flat here; Bukkit treats dots as nested paths.
	 */
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public static FileConfiguration load(File file)
	{
		FileConfiguration config = new FileConfiguration();
		try (FileReader in = new FileReader(file, StandardCharsets.UTF_8))
		{
			Map<String, Object> values = new Yaml().load(in);
			if (values != null)
				config.values.putAll(values);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return config;
	}

	public void save(File file)
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (FileWriter out = new FileWriter(file, StandardCharsets.UTF_8))
		{
			new Yaml(options).dump(values, out);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public String getString(String key)
	{
		Object value = values.get(key);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String key)
	{
		return Boolean.TRUE.equals(values.get(key));
	}

	// A new list on each call, empty for a missing key.
	public List<String> getStringList(String key)
	{
		List<String> list = new ArrayList<String>();
		// All items are kept as text; Bukkit keeps only strings and primitive wrappers.
		if (values.get(key) instanceof List<?> items)
			for (Object item : items)
				list.add(String.valueOf(item));
		return list;
	}

	public void set(String key, Object value)
	{
		values.put(key, value);
	}
}
