package com.syvavia.ekosdk.internal.api.mapper;

/**
 * Turns a server object into the entity stored for it, and decides what to store when a row for
 * that entity already exists.
 */
public interface EkoObjectMapper<DTO, ENTITY> {

    ENTITY map(DTO dto);

    /**
     * The entity to store when objectOnDisk is already stored. By default the newly mapped entity
     * replaces it whole.
     */
    default ENTITY update(ENTITY objectOnDisk, ENTITY objectToSave) {
        return objectToSave;
    }
}
