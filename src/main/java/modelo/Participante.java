/*
 * Describes a person in the project with header data, a role string, three independent role flags
 * and the organization they belong to. Each participant also carries its own author and source
 * lists of Participante, so participants can cite other participants. Accessors expose the stored
 * objects directly with no checks.
 */
package modelo;

import java.util.ArrayList;
import java.util.Date;

/**
 * Participante en el proyecto (cliente, desarrollador o usuario).
 */
public class Participante {

	private String mIdentificacion;
	private String mNombre;
	private String mVersion;
	private Date mFecha = new Date();
	private ArrayList<Participante> mAutores = new ArrayList<Participante>();
	private ArrayList<Participante> mFuentes = new ArrayList<Participante>();
	private String mRol;
	/**
	 * A fresh empty Organizacion is created for each participant, so getOrganizacion is non-null
	 * until setOrganizacion is given null. Two participants share an organization only when a
	 * caller passes the same instance to both.
	 */
	private Organizacion mOrganizacion = new Organizacion();
	/**
	 * The three flags are separate Booleans defaulting to false; any combination, including none
	 * or all three, is allowed.
	 */
	private Boolean mEsCliente = false;
	private Boolean mEsDesarrollador = false;
	private Boolean mEsUsuario = false;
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

	public String getRol() {
		return mRol;
	}

	public void setRol(String val) {
		mRol = val;
	}

	public Organizacion getOrganizacion() {
		return mOrganizacion;
	}

	public void setOrganizacion(Organizacion val) {
		mOrganizacion = val;
	}

	public Boolean getEsCliente() {
		return mEsCliente;
	}

	public void setEsCliente(Boolean val) {
		mEsCliente = val;
	}

	public Boolean getEsDesarrollador() {
		return mEsDesarrollador;
	}

	public void setEsDesarrollador(Boolean val) {
		mEsDesarrollador = val;
	}

	public Boolean getEsUsuario() {
		return mEsUsuario;
	}

	public void setEsUsuario(Boolean val) {
		mEsUsuario = val;
	}

	public String getComentario() {
		return mComentario;
	}

	public void setComentario(String val) {
		mComentario = val;
	}
}
