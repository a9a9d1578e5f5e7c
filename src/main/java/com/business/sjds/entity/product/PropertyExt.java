/*
 * Serializable product extras: service badges, a content string, a cover video URL and image URLs.
 */
package com.business.sjds.entity.product;

import java.io.Serializable;
import java.util.List;

public class PropertyExt implements Serializable {
    public List<ServiceInfo> serviceInfo;
    public String content;
    public String coverVideoUrl;
    public List<String> images;
}
