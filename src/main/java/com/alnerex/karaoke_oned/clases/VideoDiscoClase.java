/*
 * Plain holder pairing a display name with a URL, filled by ConsultaManager.
 */
package com.alnerex.karaoke_oned.clases;

public class VideoDiscoClase {
    
    public String nombre_cancion;
    public String url_video;
}
