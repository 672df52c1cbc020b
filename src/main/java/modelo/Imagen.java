/*
 * Holds an image element: header data, author and source participants, a path string, and trace
 * lists in both directions. The path is stored as given, and nothing here opens or checks the
 * file. Getters return the stored lists themselves, so changes made through them affect this
 * image, and setters replace a list reference outright.
 */
package modelo;

import java.util.ArrayList;
import java.util.Date;

/**
 * Imagen (fichero gráfico) del documento de requisitos.
 */
public class Imagen {

	private String mIdentificacion;
	private String mNombre;
	private String mVersion;
	/**
	 * Initialized at construction time.
	 */
	private Date mFecha = new Date();
	private ArrayList<Participante> mAutores = new ArrayList<Participante>();
	private ArrayList<Participante> mFuentes = new ArrayList<Participante>();
	/**
	 * Null until setRutaImagen is called.
	 */
	private String mRutaImagen;
	/**
	 * Both trace lists start empty; each entry is an ElementosTrazas that may point at several
	 * elements.
	 */
	private ArrayList<ElementosTrazas> mDestino = new ArrayList<ElementosTrazas>();
	private ArrayList<ElementosTrazas> mOrigen = new ArrayList<ElementosTrazas>();
	private String mComentario;

	public String getIdentificacion() {
		return mIdentificacion;
	}

	public void setIdentificacion(String val) {
		mIdentificacion = val;
	}

	public String getNombre() {
		return mNombre;
	}

	public void setNombre(String val) {
		mNombre = val;
	}

	public String getVersion() {
		return mVersion;
	}

	public void setVersion(String val) {
		mVersion = val;
	}

	public Date getFecha() {
		return mFecha;
	}

	public void setFecha(Date val) {
		mFecha = val;
	}

	public ArrayList<Participante> getAutores() {
		return mAutores;
	}

	public void setAutores(ArrayList<Participante> val) {
		mAutores = val;
	}

	public ArrayList<Participante> getFuentes() {
		return mFuentes;
	}

	public void setFuentes(ArrayList<Participante> val) {
		mFuentes = val;
	}

	public String getRutaImagen() {
		return mRutaImagen;
	}

	public void setRutaImagen(String val) {
		mRutaImagen = val;
	}

	public ArrayList<ElementosTrazas> getDestino() {
		return mDestino;
	}

	public void setDestino(ArrayList<ElementosTrazas> val) {
		mDestino = val;
	}

	public ArrayList<ElementosTrazas> getOrigen() {
		return mOrigen;
	}

	public void setOrigen(ArrayList<ElementosTrazas> val) {
		mOrigen = val;
	}

	public String getComentario() {
		return mComentario;
	}

	public void setComentario(String val) {
		mComentario = val;
	}
}
