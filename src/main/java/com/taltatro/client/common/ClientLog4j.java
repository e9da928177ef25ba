/*
 * Sets up Log4j 2 once, when the class is first loaded, and publishes the result as the shared
 * "ClientLog" logger. It uses an XML configuration file found relative to the working directory if
 * one exists there, and otherwise the same path on the classpath.
 */
package com.taltatro.client.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.ConfigurationSource;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * 功能说明：初始化log4j配置
 */
public class ClientLog4j {
	
	private static String log4j_properties_dev = "properties/ClientLog4j2.xml";
	private static String log4j_properties = "/" + log4j_properties_dev;
	private static URL log4j_properties_url = null;
	public static Logger logger = null;
	
	static{
		try {
			File file = new File(log4j_properties_dev);
			String loadFrom = "";
			// A file beside the working directory wins over the classpath copy, so a local
			// configuration overrides the packaged one.
			if(file.exists()){
				loadFrom = file.getAbsolutePath();
			} else{
				// If the resource is missing this yields null, and the next line throws; the catch
				// below then prints the error and logger stays null.
				log4j_properties_url = ClientLog4j.class.getResource(log4j_properties);
				loadFrom = log4j_properties_url.toString();
			}
			// 类路径中的配置以URL形式给出，需通过URL读取
			InputStream in = file.exists() ? new FileInputStream(loadFrom) : log4j_properties_url.openStream();
			ConfigurationSource source = new ConfigurationSource(in);
		    // The configuration must be initialized before getLogger, or the logger would be bound
		    // to the default configuration.
		    Configurator.initialize(null, source);
			
			logger = LogManager.getLogger("ClientLog");
			logger.debug("log4j init completed. use properties file is " + loadFrom);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
