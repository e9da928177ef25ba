/*
 * Calls getAttribItems through ServiceProvider with an empty string and two zero longs, printing
 * any VCIError.
 */
package com.taltatro.test;

import com.taltatro.client.common.providers.ServiceProvider;
import com.taltatro.corba.common.VCIError;

public class TestService {
    public static void main(String[] args) {
        try {
            ServiceProvider.getOMDService().getAttributeService().getAttribItems("", 0L, 0L);
        } catch (VCIError vciError) {
            vciError.printStackTrace();
        }
        // Exits explicitly so the JVM stops even if client threads remain.
        System.exit(0);
    }
}
