package com.dalsalor.guardian.mvp.model.entity;

/**
 * Video source handed to the home video player row: resource is the video url, thumb its cover
 * image.
 */
public class Entity {
    /**
     * Public fields with no constructor; both stay null until assigned.
     */
    public String resource;
    public String thumb;
}
