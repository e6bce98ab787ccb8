/*
 * A five-string value object for picker options. equals, hashCode and toString are overridden
 * together, so options can be compared, kept once in hashed collections and shown by name.
 */
package com.nornenix.roadpatrol.entity.home;

import java.util.Objects;

/**
 * One picker option. Options are equal when all their fields are equal, which is how duplicate
 * options are dropped; the picker shows toString, the name.
 */
public class PatrolReportSelectData {

    private String name;
    private String id;
    private String code;
    private String extraId;
    private String unit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExtraId() {
        return extraId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Each field is compared with Objects.equals, so two nulls match; e.g. two options with the
     * same name and id but different units are unequal, and both are kept.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Also rejects null, and accepts subclasses.
        if (!(o instanceof PatrolReportSelectData)) {
            return false;
        }
        PatrolReportSelectData that = (PatrolReportSelectData) o;
        return Objects.equals(name, that.name) && Objects.equals(id, that.id)
                && Objects.equals(code, that.code) && Objects.equals(extraId, that.extraId)
                && Objects.equals(unit, that.unit);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal options get equal hash codes
        // and fall together in a HashSet or HashMap.
        return Objects.hash(name, id, code, extraId, unit);
    }

    @Override
    public String toString() {
        // Returns name unchanged, which is null when no name was set.
        return name;
    }
}
