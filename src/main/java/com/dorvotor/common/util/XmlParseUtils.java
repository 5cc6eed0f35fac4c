/*
 * Builds objects from XML with Commons Digester, using parsing rules read from an XML rules file
 * on the classpath at the given mapping path. The file-path overload opens the file and passes the
 * stream to the stream overload. Both overloads log errors and return null instead of throwing.
 */
package com.dorvotor.common.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.digester3.Digester;
import org.apache.commons.digester3.binder.DigesterLoader;
import org.apache.commons.digester3.xmlrules.FromXmlRulesModule;
import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

public class XmlParseUtils {

    private static final Logger LOGGER = Logger.getLogger(XmlParseUtils.class);

    public static <T> T getObjectFromXml(String mappingPath, InputStream is, Class<T> clazz) {

        // Each call builds its own loader and Digester from the mapping path.
        DigesterLoader loader = DigesterLoader.newLoader(new XMLModule(mappingPath));
        Digester digester = loader.newDigester();

        try {
            // External general and parameter entities are switched off so the parsed document
            // cannot pull in outside content through entity references.
            digester.setFeature("http://xml.org/sax/features/external-general-entities", false);
            digester.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Returns the root object that the rules build, typed as the caller's T.
            return digester.parse(is);
        } catch (IOException e) {
            LOGGER.error(e.toString(), e);
        } catch (SAXException e) {
            LOGGER.error(e.toString(), e);
        } catch (ParserConfigurationException e) {
            LOGGER.error(e.toString(), e);
        }
        return null;
    }

    public static <T> T getObjectFromXml(String mappingPath, String filePath, Class<T> clazz) {

        // try-with-resources closes the file after parsing. A missing or unreadable file is logged
        // and gives null.
        try (InputStream is = new FileInputStream(filePath)) {
            return getObjectFromXml(mappingPath, is, clazz);
        } catch (IOException e) {
            LOGGER.error(e.toString(), e);
        }
        return null;
    }

    private static class XMLModule extends FromXmlRulesModule {

        private String mappingPath = null;

        public XMLModule(String mappingPath) {

            LOGGER.info("xml-mapping path : " + mappingPath);
            this.mappingPath = mappingPath;
        }

        @Override
        protected void loadRules() {
            // A mappingPath without a leading slash is resolved relative to this class's package.
            // A path with a leading slash is resolved from the classpath root.
            loadXMLRules(XmlParseUtils.class.getResourceAsStream(mappingPath));
        }
    }

}
