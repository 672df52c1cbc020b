/*
 * Checks that eliminarTodo drops only the objects whose identifiers are in the given list and
 * leaves every other collection in the document unchanged.
 */
package modelo;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class EliminarTodoTest {

	@Test
	public void eliminarTodoQuitaSoloLosIdentificadoresDeLaLista() {
		DocumentoRequisitos documento = new DocumentoRequisitos();
		Seccion seccion = new Seccion();
		seccion.setIdentificacion("SEC-0001");
		documento.addSeccion(seccion);
		Parrafo parrafo = new Parrafo();
		parrafo.setIdentificacion("PRG-0001");
		documento.addParrafo(parrafo);
		RequisitoFuncional requisito = new RequisitoFuncional();
		requisito.setIdentificacion("FRQ-0001");
		documento.addReqFuncional(requisito);

		// PRG-0001 is kept out of the list on purpose, so the assertions below can tell removal by
		// identifier apart from clearing everything.
		documento.eliminarTodo(new ArrayList<String>(Arrays.asList("SEC-0001", "FRQ-0001")), null);

		assertEquals(0, documento.getSeccion().size());
		assertEquals(0, documento.getRequisitosFuncionales().size());
		assertEquals(1, documento.getParrafos().size());
	}
}
