package com.taltatro.client.common.providers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.taltatro.corba.omd.atm.AttribItem;
import com.taltatro.corba.omd.atm.AttributeServicePrx;
import com.taltatro.stubs.StandInPlatform;

import org.junit.ClassRule;
import org.junit.Test;

public class ServiceProviderTest {
    @ClassRule
    public static StandInPlatform platform = new StandInPlatform();

    @Test
    public void reachesEachOfTheEightServicesAndKeepsIt() {
        assertNotNull(ServiceProvider.getFrameService());
        assertNotNull(ServiceProvider.getLogService());
        assertNotNull(ServiceProvider.getOMDService());
        assertNotNull(ServiceProvider.getBOFService());
        assertNotNull(ServiceProvider.getOQService());
        assertNotNull(ServiceProvider.getUIService());
        assertNotNull(ServiceProvider.getWFService());
        assertNotNull(ServiceProvider.getVolumeService("default"));
        // Repeated calls are expected to return the very same OMD proxy object.
        assertSame(ServiceProvider.getOMDService(), ServiceProvider.getOMDService());
    }

    @Test
    public void attributeServiceGivesTheItemsMatchingAFilter() throws Exception {
        AttributeServicePrx attributes = ServiceProvider.getOMDService().getAttributeService();
        assertEquals(6, attributes.getAttribItems("", 0L, 0L).length);
        assertArrayEquals(new String[] {"age", "quantity"}, names(attributes.getAttribItems("a", 0L, 0L)));
        assertEquals(0, attributes.getAttribItems("none", 0L, 0L).length);
    }

    /**
     * Collects item names in the returned order so the filter result can be compared as an array.
     */
    private static String[] names(AttribItem[] items) {
        String[] names = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            names[i] = items[i].name;
        }
        return names;
    }
}
