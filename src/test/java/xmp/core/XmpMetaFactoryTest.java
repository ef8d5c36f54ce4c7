/*
 * Exercises XmpMetaFactory and XmpDateTimeFactory: a fixed packet is parsed and read back,
 * metadata built in memory goes through serialize and then parse so each direction checks the
 * other, and the schema registry and version info are read from the same static factory.
 */
package xmp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

public class XmpMetaFactoryTest {
    private static final String DC = "http://purl.org/dc/elements/1.1/";
    /**
     * A minimal packet: x:xmpmeta wraps rdf:RDF, whose one rdf:Description holds dc:format as a
     * simple property in the DC namespace.
     */
    private static final String PACKET = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\">"
            + "<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">"
            + "<rdf:Description rdf:about=\"\" xmlns:dc=\"" + DC + "\"><dc:format>application/pdf</dc:format>"
            + "</rdf:Description></rdf:RDF></x:xmpmeta>";

    @Test
    public void parseReadsPropertyBack() throws XmpException {
        XmpMeta meta = XmpMetaFactory.parse(PACKET.getBytes(StandardCharsets.UTF_8));
        assertEquals("application/pdf", meta.getProperty(DC, "format").getValue());
    }

    @Test
    public void serializeWritesWhatWasSet() throws XmpException {
        XmpMeta meta = XmpMetaFactory.createXmpMeta();
        meta.setProperty(DC, "format", "text/csv");
        byte[] packet = XmpMetaFactory.serialize(meta, null);
        // Reading the property back after parsing, rather than comparing text, keeps the test free
        // of the serializer's layout.
        assertEquals("text/csv", XmpMetaFactory.parse(packet).getProperty(DC, "format").getValue());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void serializeRejectsForeignMeta() throws XmpException {
        // The proxy implements XmpMeta with every call returning null, so serialize gets an
        // XmpMeta the factory did not build, and the test expects UnsupportedOperationException.
        XmpMeta foreign = (XmpMeta) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {XmpMeta.class}, (proxy, method, args) -> null);
        XmpMetaFactory.serialize(foreign, null);
    }

    @Test
    public void registryRegistersNamespace() throws XmpException {
        XmpNamespaceRegistry registry = XmpMetaFactory.getSchemaRegistry();
        String prefix = registry.registerNamespace("http://example.com/fleet/1.0/", "fleet");
        assertEquals("http://example.com/fleet/1.0/", registry.getNamespaceUri(prefix));
        assertEquals("Adobe XMP Core 5.1.0-jc003", XmpMetaFactory.getVersionInfo().getVersion());
    }

    @Test
    public void dateTimeFromCalendar() {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 5, 10, 30, 0);
        XmpDateTime dateTime = XmpDateTimeFactory.createDateTime(calendar);
        assertEquals(2024, dateTime.getYear());
        // Calendar.MARCH is 2 because Calendar months count from zero; XmpDateTime reports 3.
        assertEquals(3, dateTime.getMonth());
        assertTrue(dateTime.hasTimeZone());
    }
}
