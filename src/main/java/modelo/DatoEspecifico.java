/*
 * Holds three strings with no defaults, so each getter returns null until its setter runs; unlike
 * the other elements, it has no date, author or trace lists.
 */
package modelo;

/**
 * Dato específico de un requisito de información.
 */
public class DatoEspecifico {

	private String mIdentificacion;
	private String mDescripcion;
	private String mComentario;

	public String getIdentificacion() {
		return mIdentificacion;
	}

	public void setIdentificacion(String val) {
		mIdentificacion = val;
	}

	public String getDescripcion() {
		return mDescripcion;
	}

	public void setDescripcion(String val) {
		mDescripcion = val;
	}

	public String getComentario() {
		return mComentario;
	}

	public void setComentario(String val) {
		mComentario = val;
	}
}
