package controlador;

import java.util.ArrayList;

import javax.swing.tree.MutableTreeNode;

/**
 * Utilidades del documento de requisitos: lee identificadores de las etiquetas de los nodos del
 * árbol, escritas como "nombre [identificacion]", y guarda las listas de identificadores de los
 * autores, fuentes y asistentes.
 */
public class Utilidades {

	private ArrayList<String> mArrayAutor = new ArrayList<String>();
	private ArrayList<String> mArrayFuente = new ArrayList<String>();
	private ArrayList<String> mArrayAsistente = new ArrayList<String>();

	/**
	 * Identificador de la etiqueta de un nodo: "Introducción [SEC-0001]" da "SEC-0001".
	 */
	public String getIdentificadorNodo(MutableTreeNode nodo) {
		String etiqueta = nodo.toString();
		return etiqueta.substring(etiqueta.lastIndexOf('[') + 1, etiqueta.lastIndexOf(']'));
	}

	/**
	 * Prefijo de un identificador, hasta el primer guión: "SEC-0001" da "SEC".
	 */
	public String getPreIdentificador(String identificador) {
		return identificador.substring(0, identificador.indexOf('-'));
	}

	public void removeArrayAutor(String identificador) {
		mArrayAutor.remove(identificador);
	}

	public void removeArrayFuente(String identificador) {
		mArrayFuente.remove(identificador);
	}

	public void removeArrayAsistente(String identificador) {
		mArrayAsistente.remove(identificador);
	}
}
