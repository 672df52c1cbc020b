/*
 * Keeps an appendix's header data, its author and source participants, and two ordering values: a
 * numbering string and an integer sort key. Every field is reached only through its getter and
 * setter, with no checks between them.
 */
package modelo;

import java.util.ArrayList;
import java.util.Date;

/**
 * Apéndice del documento de requisitos.
 */
public class Apendice {

	private String mIdentificacion;
	private String mNombre;
	private String mVersion;
	/**
	 * Defaults to the time the object is constructed.
	 */
	private Date mFecha = new Date();
	private ArrayList<Participante> mAutores = new ArrayList<Participante>();
	private ArrayList<Participante> mFuentes = new ArrayList<Participante>();
	/**
	 * The numbering is free text, while mOrdenar is a separate int that reads 0 when never set;
	 * nothing here derives one from the other.
	 */
	private String mNumeracion;
	private int mOrdenar;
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

	public String getNumeracion() {
		return mNumeracion;
	}

	public void setNumeracion(String val) {
		mNumeracion = val;
	}

	public int getOrdenar() {
		return mOrdenar;
	}

	public void setOrdenar(int val) {
		mOrdenar = val;
	}

	public String getComentario() {
		return mComentario;
	}

	public void setComentario(String val) {
		mComentario = val;
	}
}
