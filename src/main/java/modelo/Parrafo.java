/*
 * Stores a paragraph's text along with header data, participants, trace lists and a flag that
 * turns it into a glossary entry, so one class serves both uses. Accessors read and write the
 * fields directly, and the returned lists are the live ones.
 */
package modelo;

import java.util.ArrayList;
import java.util.Date;

/**
 * Párrafo del documento; con esElementoGlosario es una entrada del glosario.
 */
public class Parrafo {

	private String mIdentificacion;
	private String mNombre;
	private String mVersion;
	private Date mFecha = new Date();
	private ArrayList<Participante> mAutores = new ArrayList<Participante>();
	private ArrayList<Participante> mFuentes = new ArrayList<Participante>();
	private String mTexto;
	/**
	 * Boxed Boolean that starts false and can be set to null. The accessor pair is spelled
	 * getesElementoGlosario and setesElementoGlosario with a lowercase "es", so callers must use
	 * those exact names.
	 */
	private Boolean mEsElementoGlosario = false;
	/**
	 * Trace lists start empty and can be replaced whole through the setters.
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

	public String getTexto() {
		return mTexto;
	}

	public void setTexto(String val) {
		mTexto = val;
	}

	public Boolean getesElementoGlosario() {
		return mEsElementoGlosario;
	}

	public void setesElementoGlosario(Boolean val) {
		mEsElementoGlosario = val;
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
