/*
 * Models a goal with priority attributes (importance, urgency, development state, stability), a
 * level, a subgoal flag and a list of child goals, plus the usual header, participant and trace
 * fields. The tree is built by adding Objetivo instances to the list from getSubObjetivos. Each
 * child may have its own children, so the structure nests as deep as callers make it.
 */
package modelo;

import java.util.ArrayList;
import java.util.Date;

/**
 * Objetivo del sistema, de nivel 1 a 3; los de nivel 2 y 3 son subobjetivos de su padre.
 */
public class Objetivo {

	private String mIdentificacion;
	private String mNombre;
	private String mVersion;
	private Date mFecha = new Date();
	private ArrayList<Participante> mAutores = new ArrayList<Participante>();
	private ArrayList<Participante> mFuentes = new ArrayList<Participante>();
	private String mTexto;
	private String mImportancia;
	private String mUrgencia;
	private String mEstadoDesarrollo;
	private String mEstabilidad;
	/**
	 * setNivel accepts any int and the default is 0, so keeping the level in range is up to the
	 * caller; this class does no check.
	 */
	private int mNivel;
	/**
	 * The flag is independent of the child list: marking an objective as a subobjective does not
	 * add it to any parent, and adding it to a parent does not set the flag.
	 */
	private Boolean mEsSubObjetivo = false;
	/**
	 * No setter exists for this list, so it is always the instance created here, and callers
	 * change it only by adding or removing through the getter.
	 */
	private ArrayList<Objetivo> mSubObjetivos = new ArrayList<Objetivo>();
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

	public String getImportancia() {
		return mImportancia;
	}

	public void setImportancia(String val) {
		mImportancia = val;
	}

	public String getUrgencia() {
		return mUrgencia;
	}

	public void setUrgencia(String val) {
		mUrgencia = val;
	}

	public String getEstadoDesarrollo() {
		return mEstadoDesarrollo;
	}

	public void setEstadoDesarrollo(String val) {
		mEstadoDesarrollo = val;
	}

	public String getEstabilidad() {
		return mEstabilidad;
	}

	public void setEstabilidad(String val) {
		mEstabilidad = val;
	}

	public int getNivel() {
		return mNivel;
	}

	public void setNivel(int val) {
		mNivel = val;
	}

	public Boolean getEsSubObjetivo() {
		return mEsSubObjetivo;
	}

	public void setEsSubObjetivo(Boolean val) {
		mEsSubObjetivo = val;
	}

	public ArrayList<Objetivo> getSubObjetivos() {
		return mSubObjetivos;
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
