/*
 * The visitor side of IR dispatch: each concrete instruction's accept calls the method for its own
 * class. IRStruct.accept passes the visitor to its children in order, nested structures included,
 * so visiting a module reaches every instruction in listing order. Structures have no method here,
 * so a visitor only ever sees instructions.
 */
package ir.structures;

import ir.instructions.BinOpInstr;
import ir.instructions.CallInstr;
import ir.instructions.CondJmpInstr;
import ir.instructions.ExitInstr;
import ir.instructions.IfElseBreakInstr;
import ir.instructions.LoadInstr;
import ir.instructions.LoopBreakInstr;
import ir.instructions.MakeFunInstr;
import ir.instructions.RetInstr;
import ir.instructions.StoreInstr;
import ir.instructions.UnOpInstr;
import ir.instructions.UncondJmpInstr;

public interface IIRStructVisitor {
    void visitUnOpInstr(UnOpInstr unOpInstr);

    void visitBinOpInstr(BinOpInstr binOpInstr);

    void visitCallInstr(CallInstr callInstr);

    void visitMakeFunInstr(MakeFunInstr makeFunInstr);

    void visitCondJmpInstr(CondJmpInstr condJmpInstr);

    void visitUncondJmpInstr(UncondJmpInstr uncondJmpInstr);

    void visitLoopBreakInstr(LoopBreakInstr loopBreakInstr);

    void visitIfElseBreakInstr(IfElseBreakInstr ifElseBreakInstr);

    void visitLoadInstr(LoadInstr loadInstr);

    void visitStoreInstr(StoreInstr storeInstr);

    void visitRetInstr(RetInstr retInstr);

    void visitExitInstr(ExitInstr exitInstr);
}
